/*
 * Runs one of eleven small coroutine bodies chosen by caseIndex: sizing a widget layout, starting
 * a theme resource load, placing a picked sticker image on the editor canvas, handing a sticker
 * result back to the previous screen, preparing a widget for the add-sticker screen, relaying
 * success and error messages, and adding an entry to a copy-on-write map. value and input carry
 * the two captured objects each case needs, and their types depend on caseIndex. Each call to
 * invoke goes through create, which builds a fresh instance with the same caseIndex, and then runs
 * invokeSuspend once. No case suspends, so every body finishes in one pass and returns Unit,
 * except the last case, which returns the rebuilt map.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.dalsaren.worldroid.WidgetApplication
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import java.util.Collections
import androidx.navigation.NavHostController
import androidx.compose.foundation.pager.PagerState

// File: WidgetStickerCoroutine.kt
// Package: unnamed
// Several coroutine bodies share this class; caseIndex selects which one runs.
class WidgetStickerCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Chooses both the body invokeSuspend runs and the casts create applies; it never changes
     * after construction.
     */
    val caseIndex: Int
    /**
     * The second captured object. For cases 0 and 10 it is the only one, because value is filled
     * in later with the coroutine scope.
     */
    val input: Any?
    var value: Any? = null

    /**
     * Used for cases 1 to 9, where both captured objects are known when the coroutine is built.
     */
    constructor(value: Any?, input: Any?, continuation: CoroutineContinuation?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.value = value
        this.input = input
    }

    /**
     * Used for cases 0 and 10, which leave value null until create stores the scope argument in
     * it.
     */
    constructor(input: Any?, continuation: CoroutineContinuation?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.input = input
    }

    /**
     * Copies the captured objects into a new instance. Cases 0 and 10 replace value with the
     * incoming scope. The other cases keep their own value and ignore the argument.
     */
    override fun create(value: Any?, continuation: CoroutineContinuation?): CoroutineContinuation {
        when (caseIndex) {
            0 -> {
                // In case 0 the scope passed in becomes value, and invokeSuspend later reads it as
                // a StateProducerScope.
                val coroutine = WidgetStickerCoroutine(input as WidgetModel, continuation, 0)
                coroutine.value = value
                return coroutine
            }
            1 -> return WidgetStickerCoroutine(this.value as ThemeResourcesScreenParams?, input as ThemeResourcesState, continuation, 1)
            2 -> return WidgetStickerCoroutine(this.value as StateItem?, input as Function1<*, *>, continuation, 2)
            3 -> return WidgetStickerCoroutine(this.value as StickerEditViewModel, input as PagerState, continuation, 3)
            4 -> return WidgetStickerCoroutine(this.value as NavHostController, input as String, continuation, 4)
            5 -> return WidgetStickerCoroutine(this.value as Uri, input as StickerEditViewModel, continuation, 5)
            6 -> return WidgetStickerCoroutine(this.value as WidgetApplication, input as Context?, continuation, 6)
            7 -> return WidgetStickerCoroutine(this.value as NavHostController, input as ReadableState, continuation, 7)
            8 -> return WidgetStickerCoroutine(this.value as MessageCallback, input as CommonResp, continuation, 8)
            9 -> return WidgetStickerCoroutine(this.value as MessageCallback, input as Exception, continuation, 9)
            else -> {
                // Any caseIndex above 9 lands here and is rebuilt with caseIndex 10. The argument
                // becomes the map that invokeSuspend extends.
                val coroutine = WidgetStickerCoroutine(input as EditorEntry, continuation, 10)
                coroutine.value = value
                return coroutine
            }
        }
    }

    /**
     * A new instance is created on every call, so no fields are shared between runs. invokeSuspend
     * starts with Unit as its result.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as CoroutineContinuation) as WidgetStickerCoroutine).invokeSuspend(Unit)

    /**
     * Every branch first rethrows a failed result, then casts value and input to the types its
     * matching create branch put there.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = value as StateProducerScope
                ResultUtils.throwOnFailure(result)
                val model = input as WidgetModel
                // The size type's ordinal picks the base dimension: ordinal 1 gives 122, and every
                // other ordinal gives 80. That number goes to LayoutSizes.build as a Double.
                val d = when (model.sizeType.ordinal) {
                    1 -> 122
                    0 -> 80
                    else -> 80
                }
                // Publishes the built sizes by assigning them to the producer scope's value.
                scope.value = LayoutSizes.build(d.toDouble(), SizeTypeMapper.layoutSpecOf(model.sizeType), null, null)
                return Unit
            }
            1 -> {
                ResultUtils.throwOnFailure(result)

                // The screen event is logged only when params and its themeContent are both
                // present, using the theme id and the source tab as page id.
                val params = value as ThemeResourcesScreenParams?
                if (params != null) {
                    val themeContent: ThemeContent? = params.themeContent
                    if (themeContent != null) {
                        Analytics.logEvent(
                            "f000_themeresource_show",
                            themeId = themeContent.id,
                            pageId = params.sourceTabId
                        )
                    }
                }

                val state = input as ThemeResourcesState
                // isLoadStarted is set before the launch, so a second run on the same state does
                // nothing. The resource load is started at most once per state, and only when
                // params exist.
                if (!state.isLoadStarted && params != null) {
                    state.isLoadStarted = true
                    // The loader runs on the IO dispatcher inside the state's view model scope, so
                    // this body returns right away without waiting for the load.
                    CoroutineBuilders.launch(
                        ViewModelScopes.scopeOf(state),
                        IoScheduler.dispatcher,
                        block = ThemeResourcesLoader(state, params, null)
                    )
                }
                return Unit
            }
            2 -> {
                ResultUtils.throwOnFailure(result)

                val stateItem = value as StateItem?
                if (stateItem != null) {
                    // onLaunch is called only when the item is non-null and equals a
                    // default-constructed StateItem.
                    if (stateItem == StateItem()) {
                        val onLaunch = input as Function1<StateItem, Any?>
                        onLaunch.invoke(stateItem)
                    }
                }
                return Unit
            }
            3 -> {
                ResultUtils.throwOnFailure(result)

                val viewModel = value as StickerEditViewModel
                val targetState = input as PagerState
                // Copies the pager target page into the view model's selected page.
                viewModel.selectedPage.value = targetState.targetPage()
                return Unit
            }
            4 -> {
                ResultUtils.throwOnFailure(result)

                val context = value as NavHostController
                val joinedStickerPath = input as String
                // The result is written into the saved state of the previous back-stack entry
                // before navigating back, so that entry can read it once it is shown again. With
                // no previous entry, the code just navigates back.
                val activity = context.previousEntry()
                val stateHandle = activity?.savedState()
                if (stateHandle != null) {
                    stateHandle.put(joinedStickerPath, "widget_add_sticker_result")
                }
                context.navigateBack()
                return Unit
            }
            5 -> {
                // Takes the view model from input and the image Uri from value. Nothing is added
                // if the bitmap cannot be loaded.
                val viewModel = input as StickerEditViewModel

                ResultUtils.throwOnFailure(result)

                val uri = value as Uri
                val bitmap: Bitmap? = FileLoader.loadBitmap(uri)
                if (bitmap != null) {
                    // The width is fixed and the height keeps the bitmap's aspect ratio. For
                    // example, a 400x200 bitmap with a 300 px sticker width gives a sticker height
                    // of 150.
                    val stickerWidth = AppContextHolder.dpToPx(100, AppContextHolder.application()).toFloat()
                    val stickerHeight = bitmap.height * stickerWidth / bitmap.width
                    // Converts 26 dp to whole pixels, rounded to nearest through the +0.5 and
                    // truncation. The border width is added to both sides of the box size.
                    val borderWidth = (26.0f * AppContextHolder.application().resources.displayMetrics.density + 0.5).toInt().toFloat()
                    val boxWidth = stickerWidth + borderWidth
                    val boxHeight = stickerHeight + borderWidth

                    // Centre the sticker box on the canvas once the canvas size is known.
                    var offset = 0L
                    // A canvasSize of 0L means no size is known yet. In that case the offset stays
                    // 0L, which decodes to 0f on both axes, so only the random shift places the
                    // sticker.
                    if (!IntSizeOps.areEqual(viewModel.canvasSize, 0L)) {
                        val canvasSize = viewModel.canvasSize
                        // canvasSize holds the width as an int in its high 32 bits and the height
                        // in its low 32 bits. For a 1080x1920 canvas and a 300x300 box, the
                        // top-left corner is (390, 810).
                        val centerX = ((canvasSize shr 32).toInt() - boxWidth) / 2.0f
                        val centerY = ((canvasSize and 0xffffffffL).toInt() - boxHeight) / 2.0f
                        // Packs the two float coordinates as raw bits, x high and y low, which is
                        // the layout OffsetOps.plus takes and returns.
                        offset = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                    }

                    // Small random shift so stacked stickers do not overlap exactly.
                    val application: Application = AppContextHolder.application()
                    val maxShift = AppContextHolder.dpToPx(6, application)
                    val minShift = AppContextHolder.dpToPx(-5, application)
                    val random = RandomSource.defaultRandom
                    // Each axis gets its own random whole-pixel shift. nextInt is given the px
                    // values for -5 dp and 6 dp as its lower and upper bounds.
                    val shiftX = random.nextInt(minShift, maxShift).toFloat()
                    val shiftY = random.nextInt(minShift, maxShift).toFloat()
                    val position = OffsetOps.plus(
                        offset,
                        (shiftX.toRawBits().toLong() shl 32) or (shiftY.toRawBits().toLong() and 0xffffffffL)
                    )

                    // The final x and y are taken back out of the packed position, high bits for x
                    // and low bits for y.
                    val item = WidgetStickerState(
                        bitmap,
                        uri.path,
                        stickerWidth,
                        stickerHeight,
                        borderWidth,
                        boxWidth,
                        boxHeight,
                        Float.fromBits((position shr 32).toInt()),
                        Float.fromBits((position and 0xffffffffL).toInt())
                    )

                    // Compare-and-set retry loop. It reads the list again and puts the new sticker
                    // at the front until no other writer has changed stickers in the meantime.
                    val stickers = viewModel.stickers
                    var currentValue: Any?
                    do {
                        currentValue = stickers.value
                        val currentItems = currentValue as List<*>
                        val newStickers = listOf<Any?>(item) + currentItems
                    } while (!stickers.compareAndSet(currentValue, newStickers))

                    // The new sticker is always at index 0, so selecting index 0 selects it.
                    viewModel.selectedIndex.value = 0
                }

                return Unit
            }
            6 -> {
                ResultUtils.throwOnFailure(result)

                val app = value as WidgetApplication
                val sourceContext = input as Context?
                val localizedContext = if (sourceContext != null) {
                    // Wraps the context with its own locale. A null context passes null through to
                    // updateBaseContext.
                    LocaleHelper.wrapContext(sourceContext, LocaleHelper.getLocale(sourceContext))
                } else null

                WidgetApplication.updateBaseContext(app, localizedContext)
                return Unit
            }
            7 -> {
                ResultUtils.throwOnFailure(result)

                // Works from a copy of the widget's customize, or a default one when there is
                // none, so the current widget is left unchanged. If the widget or its model is
                // null, pendingWidget becomes null.
                val widget = (input as ReadableState).value as BigWidget?
                val widgetModel: WidgetModel? = widget?.widgetEntity
                val customize: WidgetCustomize =
                    widgetModel?.customize?.let { WidgetCustomizeCopier.copy(it) } ?: WidgetCustomize()

                // Clears the sticker path on the copy given to the add-sticker screen.
                customize.stickerPath = null
                val updatedWidget = widgetModel?.deepCopyWidgetModel(customize = customize)
                // pendingWidget is set before navigating, so it is already in place when the
                // add-sticker route opens.
                PendingWidgetHolder.pendingWidget = updatedWidget

                (value as NavHostController).navigate("widget_add_sticker")
                return Unit
            }
            8 -> {
                ResultUtils.throwOnFailure(result)

                val onSuccess = value as MessageCallback
                val response = input as CommonResp
                // Sends the response's error_message field to the callback, which may be null.
                onSuccess.invoke(response.error_message)
                return Unit
            }
            9 -> {
                ResultUtils.throwOnFailure(result)

                val onError = value as MessageCallback
                val exception = input as Exception
                // Sends the exception's toString text, meaning class name plus message, to the
                // error callback.
                onError.invoke(exception.toString())
                return Unit
            }
            else -> {
                ResultUtils.throwOnFailure(result)

                val customMap = value as EditorCallback
                // Edits a builder copy of the map in value. copyOnWrite is called before the write
                // so that the original map stays unchanged.
                val builder: MessageBuilder = customMap.toBuilder() as EditorCallbackBuilder
                Collections.unmodifiableMap((builder.instance as EditorCallback).entries())
                val entry = input as EditorEntry
                val key = entry.key()
                builder.copyOnWrite()
                (builder.instance as EditorCallback).mutableEntries()[key] = entry
                return builder.build() as EditorCallback
            }
        }
    }
}

/*
 * Runs many small, unrelated pieces of UI and data logic through one two-argument suspend lambda,
 * picking the body by a numeric case index. Each instance holds two captured arguments and a
 * receiver. Depending on the case, the receiver is either captured at construction or supplied as
 * the first argument when `create` builds a fresh instance. `invoke` always goes through `create`
 * and then runs `invokeSuspend` once. No case suspends, so every body runs straight through and
 * returns `Unit` or the value of the last call it makes.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri
import android.os.Build
import android.util.Base64
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState
import com.dalsaren.worldroid.ui.edit.WidgetCustomizeResult
import com.dalsaren.worldroid.ui.splash.entity.StyleConfig
import com.dalsaren.worldroid.ui.theme.CommonFontInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.math.sqrt

/**
 * One instance serves one case for its whole life. `caseIndex` selects the branch in
 * `invokeSuspend`, and `firstArg` and `secondArg` are captured values that each branch casts to
 * the types it expects. A mismatch between the case and the argument types fails only at run time,
 * with a `ClassCastException`.
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda private constructor(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts out null and is set by a secondary constructor or by `create`. Branches read it as
     * the scope, state or owner object they act on.
     */
    private var receiver: Any? = null

    /**
     * Used for case 17. `primaryId` becomes `firstArg`, `page` becomes `secondArg`, and
     * `secondaryId` is kept in `receiver`, which is where case 17 reads it back.
     */
    constructor(
        primaryId: String?,
        secondaryId: String?,
        page: ViewModelPage?,
        completion: Continuation<Any?>?
    ) : this(17, primaryId, page, completion) {
        // Set after delegation because the primary constructor has no receiver parameter.
        receiver = secondaryId
    }

    /**
     * General form for cases that capture their receiver up front instead of getting it from
     * `create`.
     */
    constructor(
        receiver: Any?,
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : this(caseIndex, firstArg, secondArg, completion) {
        this.receiver = receiver
    }

    /**
     * Same as the constructor above, but it takes the second argument before a `String` first
     * argument. The `String?` type is what tells the two overloads apart, so callers must pass the
     * arguments in this order.
     */
    constructor(
        receiver: Any?,
        secondArg: Any?,
        firstArg: String?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : this(caseIndex, firstArg, secondArg, completion) {
        this.receiver = receiver
    }

    /**
     * For cases whose receiver arrives later through `create`, or that never read a receiver.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : this(caseIndex, firstArg, secondArg, completion)

    /**
     * Builds a fresh instance with the same case and captured arguments, bound to the new
     * completion. The captured values carry over, so one instance can be invoked repeatedly
     * without sharing per-run state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        return MultiCaseSuspendLambda(
            caseIndex,
            firstArg,
            secondArg,
            completion as Continuation<Any?>
        ).also {
            // Cases that run on a scope take it from the caller; the others keep their captured value.
            it.receiver = when (caseIndex) {
                // For these cases the receiver passed to `invoke` (`p1`) replaces whatever was
                // stored. Every other case ignores `value`, and copying the stored receiver is
                // what keeps it alive across `create`.
                0, 1, 5, 22, 23, 26, 28 -> value
                else -> receiver
            }
        } as Continuation<Unit?>
    }

    /**
     * `p2` must be the caller's continuation. The body then runs immediately on the new instance,
     * with `Unit` as the resume value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * `result` is never read. Each branch casts its captured values and returns at the end, so
     * control never falls through from one case to the next.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Records whether the value stored under `boundValue` agrees with `firstArg`. The
            // first caller claims the key. For example, with nothing stored and "A" passed, "A" is
            // written and `matches` is true; a later call with "B" sees "A" and sets `matches` to
            // false without overwriting it.
            0 -> {
                val input = secondArg as AdRevenueData
                val scope = receiver as ConfigEditor
                val key = ConfigKeys.boundValue
                val str = scope.get(key) as String?
                val str1 = firstArg as String
                var matches = true
                // The `null` check means only the first call writes the key; later calls only
                // compare.
                if (str == null) {
                    scope.put(key, str1)
                } else if (str != str1) {
                    matches = false
                }
                input.matches = matches
                return Unit
            }
            // Stores `secondArg` as JSON under a string key built from `firstArg`, replacing any
            // earlier value.
            1 -> {
                val scope = receiver as ConfigEditor
                scope.put(ConfigKeyFactory.stringKey(firstArg as String), SettingsKey.json.toJson(secondArg))
                return Unit
            }
            // Copies the pager's current index into the view model, but only when it differs from
            // the index already observed through `secondArg`. This avoids writing back a value the
            // state already holds.
            2 -> {
                val pager = receiver as PagerState
                if (pager.currentPage != ((secondArg as MutableState<*>).value as Number).toInt()) {
                    val viewModel = firstArg as ImageExportViewModel
                    viewModel.selectedIndex.value = pager.currentPage
                }
                return Unit
            }
            // Creates the export file in the background and publishes its file `Uri`. The last
            // flag is true only when the export mode is `PRIMARY`.
            3 -> {
                val viewModel = receiver as ImageExportViewModel
                try {
                    val uri = Uri.fromFile(
                        ImageExportViewModel.createOutputFile(
                            firstArg as Context,
                            secondArg as File,
                            viewModel.exportMode.value == ExportOption.PRIMARY
                        )
                    )
                    viewModel.exportedUri.post(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            // Selects the position of the font whose name equals `firstArg`. When nothing matches,
            // `indexOfFirst` yields -1 and that is what gets stored.
            4 -> {
                val selection = secondArg as IntValueHolder
                val fonts = receiver as List<CommonFontInfo>
                val fontName = firstArg as String?
                selection.setIntValue(fonts.indexOfFirst { it.name == fontName })
                return Unit
            }
            5 -> {
                val scope = receiver as CoroutineScope
                TaskLauncher.launch(scope, null, null, TargetTask(firstArg as LaunchTarget, null, 0), 3)
                return TaskLauncher.launch(scope, null, null, TargetTask(secondArg as LaunchTarget, null, 1), 3)
            }
            // Sends two show events for a theme preview, and only when both the params and their
            // theme content are non-null. Otherwise nothing is tracked.
            6 -> {
                val params = receiver as ControlThemePreviewScreenParams?
                if (params != null) {
                    val themeContent: ThemeContent? = params.themeContent
                    if (themeContent != null) {
                        val pageSource = secondArg as Long?
                        val position = firstArg as String?
                        EventTracker.track(
                            "f000_themeview_show", null, null, themeContent.id, null, pageSource,
                            null, null, null, 470
                        )
                        val lockLabel = EventTracker.lockTypeLabel(themeContent.lockType)
                        val themeId = themeContent.id
                        val thumbnail = themeContent.thumbnail
                        // A blank or missing thumbnail is passed as null, so the event never
                        // carries an empty image field.
                        EventTracker.track(
                            "f000_material_show", "ctrltheme", lockLabel, themeId, position,
                            if (thumbnail != null && !thumbnail.isBlank()) thumbnail else null,
                            pageSource, null, null, 384
                        )
                    }
                }
                return Unit
            }
            // Reads the screen size as a pair of numbers, first as width and second as height, and
            // starts loading the crop image at that size. The load runs on the background
            // dispatcher inside the view model's own scope.
            7 -> {
                val context = receiver as Context
                val size = ScreenUtils.screenSize(context) as Pair<*, *>
                val viewModel = firstArg as CropViewModel
                val args = secondArg as CropImageArgs
                val imageUri = args.imageUri
                val targetPath = args.targetPath
                val width = (size.first as Number).toInt()
                val height = (size.second as Number).toInt()
                TaskLauncher.launch(
                    ScopeProvider.scopeOf(viewModel), TaskDispatchers.background, null,
                    CropLoadTask(imageUri, context, width, height, targetPath, viewModel, null), 2
                )
                return Unit
            }
            // Starts a preview load unless the same item is already loaded. A null item turns into
            // the key "", but the `item != null` check still stops any load for it.
            8 -> {
                val viewModel = receiver as PreviewLoaderViewModel
                val context = firstArg as Context
                val item = secondArg as PreviewItem?
                val key = item?.key ?: ""
                // Reloads happen when nothing is loaded yet or when the loaded key differs from
                // the requested one, so passing the same item twice only loads it once.
                if ((!viewModel.isLoaded || viewModel.loadedItem.key != key) && item != null) {
                    TaskLauncher.launch(
                        ScopeProvider.scopeOf(viewModel), TaskDispatchers.background, null,
                        ScopedTask(viewModel, key, context, item, null, 17), 2
                    )
                }
                return Unit
            }
            // Finishes transitions for entries that have left the screen. Each entry in the
            // observed set that is neither on the navigator's back stack nor in the pending set is
            // marked complete. Entries still on the stack or still pending are left alone.
            9 -> {
                val entries = (receiver as MutableState<*>).value as Set<BackStackEntry>
                val navigator = firstArg as OverlayNavigator
                val pending = secondArg as PendingEntries
                for (entry in entries) {
                    if (!(navigator.navState().backStack.flow.value as List<*>).contains(entry) &&
                        !pending.contains(entry)
                    ) {
                        navigator.navState().markComplete(entry)
                    }
                }
                return Unit
            }
            // Renders the filter onto `firstArg`. It uses the files read from the saved resource
            // directory and the saved parameters, and returns the render result directly.
            10 -> {
                val state = secondArg as DiyFilterSavedState
                return FilterRenderer.render(
                    receiver as Application,
                    firstArg as Bitmap,
                    FileHelper.read(File(state.resourceDir)),
                    File(state.resourceDir),
                    state.params
                )
            }
            // Builds emoji sprites when the effect type is `Emoji` and hands them to the
            // generator. Any other type gets an empty sprite list.
            11 -> {
                val context = (firstArg as RenderEnvironment).context
                val effect = receiver as OverlayEffect
                val sprites: List<EmojiSprite>
                if (effect.type == OverlayType.Emoji) {
                    val resources: Resources = context.resources
                    // The intensity is clamped to 0..1 before scaling, and `toInt` truncates. For
                    // example, 0.5 gives 127.5, which becomes 127; anything above 1 gives 255.
                    val alpha = (effect.intensity().coerceIn(0.0f, 1.0f) * 255.0f).toInt()
                    sprites = buildList {
                        val ids = EmojiResources.ids
                        // Reads the first eight ids, so `EmojiResources.ids` needs at least eight
                        // entries. Ids that fail to decode are skipped, so the list can hold fewer
                        // than eight sprites.
                        for (i in 0 until 8) {
                            val source = BitmapFactory.decodeResource(resources, ids[i], EmojiResources.decodeOptions)
                            if (source != null) {
                                val width = source.width.toFloat()
                                var height = source.height
                                // Clamping the height to at least 1 keeps the ratio division
                                // finite for a degenerate bitmap.
                                if (height < 1) {
                                    height = 1
                                }
                                val ratio = width / height
                                // Both target sides come from the base of 128 and the ratio, and
                                // each is floored at 1 so `createBitmap` never receives a zero
                                // dimension.
                                var scaledWidth = (128.0f * sqrt(ratio)).toInt()
                                if (scaledWidth < 1) {
                                    scaledWidth = 1
                                }
                                var scaledHeight = (128.0f / sqrt(ratio)).toInt()
                                if (scaledHeight < 1) {
                                    scaledHeight = 1
                                }
                                val scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(scaled)
                                val paint = Paint(3)
                                paint.alpha = alpha
                                canvas.drawBitmap(source, null, Rect(0, 0, scaledWidth, scaledHeight), paint)
                                // The decoded source is freed once it has been drawn into the new
                                // bitmap. Only the scaled copy is kept in the sprite.
                                if (source !== scaled) {
                                    source.recycle()
                                }
                                add(EmojiSprite(scaled, ratio))
                            }
                        }
                    }
                } else {
                    sprites = emptyList()
                }
                // The `finally` block frees every sprite bitmap whether generation returns or
                // throws. The generator must therefore copy anything it needs from the sprites
                // before returning.
                try {
                    return (secondArg as OverlayGenerator).generate(effect, context, sprites)
                } finally {
                    for (sprite in sprites) {
                        sprite.bitmap.recycle()
                    }
                }
            }
            // Maps the text state's colours back to palette positions. Each position is -1 when
            // its colour is not in the palette.
            12 -> {
                val textColorIndex = firstArg as IntValueHolder
                val textState = receiver as TextState
                textColorIndex.setIntValue(TextColorPalette.textColors.indexOfFirst { it == textState.textColor })
                val backgroundIndex = secondArg as IntValueHolder
                backgroundIndex.setIntValue(
                    TextColorPalette.backgroundColors.indexOfFirst { it == textState.backgroundColor }
                )
                return Unit
            }
            // Sends a panel show event for the DIY editor. The panel's ordinal picks the section
            // name, and ordinal 0 gives no section.
            13 -> {
                val source = firstArg as String?
                val wallpaperId = (receiver as DiyWallpaperArgs).wallpaperId
                val panel = ((secondArg as MutableState<*>).value as DiyEditorUiState).panel
                val section: String? = when (panel.ordinal) {
                    0 -> null
                    1, 2 -> "diy_photo"
                    3 -> "diy_bg"
                    4, 5 -> "diy_sticker"
                    6, 7 -> "diy_text"
                    else -> throw NoWhenBranchMatchedException()
                }
                // Ordinary panels with a section report a second-level event. `Filter` and
                // `StickerEdit` are handled by the third-level event below, so each show sends
                // exactly one of the two.
                if (section != null && panel != DiyPanel.Filter && panel != DiyPanel.StickerEdit) {
                    EventTracker.track(
                        "f000_diywallpaper_sec_show", section, null, wallpaperId, null, source,
                        null, null, null, 468
                    )
                }
                if (panel == DiyPanel.Filter || panel == DiyPanel.StickerEdit) {
                    // Only the filter panel adds a detail value; the sticker-edit panel sends
                    // null.
                    val detail = if (panel == DiyPanel.Filter) "filter" else null
                    EventTracker.track(
                        "f000_diywallpaper_third_show", section, detail, wallpaperId, null, source,
                        null, null, null, 464
                    )
                }
                return Unit
            }
            // Passes the bitmap and the name to the view model, which does the saving.
            14 -> {
                val viewModel = receiver as ImageSaveViewModel
                val name = firstArg as String
                viewModel.saveImage(secondArg as Bitmap, name)
                return Unit
            }
            // Converts an outcome into the callback's arguments: success flag, message, and retry
            // flag. The two error kinds carry a localized message, and only `StrokeRetry` sets the
            // retry flag.
            15 -> {
                val context = secondArg as Context
                val callback = firstArg as StrokeStateCallback
                // An outcome of any other type throws `NoWhenBranchMatchedException`.
                when (receiver as StrokeResult) {
                    is StrokeSuccess -> callback.update(true, null, false)
                    is StrokeNetworkError ->
                        callback.update(false, context.getString(R.string.stroke_network_error), false)
                    is StrokeRequestError ->
                        callback.update(false, context.getString(R.string.stroke_request_error), false)
                    is StrokeRetry -> callback.update(false, null, true)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Uploads an image and marks the view model as uploading before the request starts.
            // The success and failure handlers share one result slot, and the success handler also
            // gets the upload name and a page action.
            16 -> {
                val viewModel = receiver as ImageUploadViewModel
                val bitmap = ImageBitmapConverter.toBitmap(firstArg as ImageSource)
                val page = secondArg as ViewModelPage
                val pageAction = PageAction(page, 24)
                val resultSlot = UploadResultSlot(4)
                val uploadName = viewModel.uploadName.value as String
                viewModel.uploading.value = true
                val successHandler = UploadSuccessHandler(viewModel, uploadName, pageAction, resultSlot, 11)
                val failureHandler = UploadFailureHandler(viewModel, resultSlot, 2)
                val stream = ByteArrayOutputStream()
                // Compresses at JPEG quality 100 into memory, so the whole encoded image is held
                // as one byte array in the request.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val bytes = stream.toByteArray()
                // Each upload gets a new object key, which is also passed to the callback so the
                // success path knows where the data went.
                val objectKey = OssUploader.newObjectKey()
                val request = UploadRequest()
                request.bucket = "media-bucket-example"
                request.objectKey = objectKey
                request.data = bytes
                (OssUploader.client.value as UploadClient).upload(
                    request,
                    UploadCallback(14, successHandler, objectKey, failureHandler)
                )
                return Unit
            }
            // Returns from the widget customizer. When both ids are non-empty, their JSON result
            // is stored in the previous back stack entry's saved state before popping. Otherwise
            // the screen just pops.
            17 -> {
                val scope = receiver as String?
                val vb = secondArg as ViewModelPage
                val str = firstArg as String?

                if (str != null && str.isNotEmpty() && scope != null && scope.isNotEmpty()) {
                    val entry = vb.previousEntry()

                    // If there is no previous entry or it has no saved state, nothing is stored,
                    // but the pop still happens.
                    entry?.savedState()?.let {
                        val widgetThemeJson = Gson().toJson(
                            WidgetCustomizeResult(str, scope)
                        )
                        it.put(
                            widgetThemeJson,
                            "theme_widget_new_customize"
                        )
                    }

                    vb.popBackStack()
                } else {
                    vb.popBackStack()
                }

                return Unit
            }
            // Applies an album action to the widget's album settings and pushes the result into
            // the edit state. It returns early without changes when the model has no album place.
            18 -> {
                val viewModel = secondArg as WidgetEditViewModel
                val action = firstArg as AlbumAction
                val entity: AlbumPlaceEntity = WidgetModelExt.findAlbumPlace(receiver as WidgetModel)
                    ?: return Unit
                val photoPaths: List<String> = entity.photoPaths
                var albumConfig: AlbumConfig = entity.albumConfig
                val albumSubCategory = albumConfig.albumSubCategory
                var subCategory: AlbumSubCategory? = null
                if (albumSubCategory != null) {
                    // An unknown sub-category name is ignored. `subCategory` stays null, the
                    // selector becomes -1, no branch matches, and the current config is written
                    // back unchanged.
                    try {
                        subCategory = AlbumSubCategory.valueOf(albumSubCategory)
                    } catch (e: Exception) {
                    }
                }
                // The table maps each sub-category to a behaviour group. Groups differ in step
                // size, in whether they set `direction`, and in which actions they handle.
                when (if (subCategory != null) AlbumWhenMappings.subCategoryCases[subCategory.ordinal] else -1) {
                    1 -> when (action.ordinal) {
                        // Moves forward one photo with wrap-around. For example, with 5 photos,
                        // index 4 becomes 0. This group also turns auto play off.
                        1 -> albumConfig = albumConfig.copy(
                            auto = false,
                            curIndex = (albumConfig.curIndex + 1) % photoPaths.size,
                            photoCount = photoPaths.size,
                            switchTime = System.currentTimeMillis()
                        )
                        // Moves back one photo with wrap-around. For example, with 5 photos, index
                        // 0 becomes 4 and index 3 becomes 2.
                        2 -> albumConfig = albumConfig.copy(
                            auto = false,
                            curIndex = (if (albumConfig.curIndex - 1 < 0) photoPaths.size else albumConfig.curIndex) - 1,
                            photoCount = photoPaths.size,
                            switchTime = System.currentTimeMillis()
                        )
                        // Toggles auto play without moving the index.
                        3 -> albumConfig = albumConfig.copy(
                            auto = !albumConfig.auto,
                            photoCount = photoPaths.size,
                            switchTime = System.currentTimeMillis()
                        )
                    }
                    2, 3, 4, 5 -> when (action.ordinal) {
                        1 -> albumConfig = albumConfig.copy(
                            curIndex = (albumConfig.curIndex + 1) % photoPaths.size,
                            photoCount = photoPaths.size,
                            direction = "next",
                            switchTime = System.currentTimeMillis()
                        )
                        2 -> albumConfig = albumConfig.copy(
                            curIndex = (if (albumConfig.curIndex - 1 < 0) photoPaths.size else albumConfig.curIndex) - 1,
                            photoCount = photoPaths.size,
                            direction = "prev",
                            switchTime = System.currentTimeMillis()
                        )
                        // Clears the direction so the next render has no pending transition.
                        5 -> albumConfig = albumConfig.copy(direction = null)
                    }
                    6 -> when (action.ordinal) {
                        // This group steps two photos at a time. For example, with 5 photos, index
                        // 4 becomes 1.
                        1 -> albumConfig = albumConfig.copy(
                            curIndex = (albumConfig.curIndex + 2) % photoPaths.size,
                            photoCount = photoPaths.size,
                            direction = "next",
                            switchTime = System.currentTimeMillis()
                        )
                        // Adds the size before taking the remainder so the result stays
                        // non-negative. For example, with 5 photos, index 1 becomes (5 - 1) % 5 =
                        // 4.
                        2 -> albumConfig = albumConfig.copy(
                            curIndex = (photoPaths.size + (albumConfig.curIndex - 2)) % photoPaths.size,
                            photoCount = photoPaths.size,
                            direction = "prev",
                            switchTime = System.currentTimeMillis()
                        )
                        5 -> {
                            // Alternates `curType`: null or 1 becomes 2, and any other value
                            // becomes 1.
                            val nextType = if (albumConfig.curType != null && albumConfig.curType != 1) 1 else 2
                            albumConfig = albumConfig.copy(direction = null, curType = nextType)
                        }
                    }
                    7 -> when (action.ordinal) {
                        1 -> albumConfig = albumConfig.copy(
                            curIndex = (albumConfig.curIndex + 1) % photoPaths.size,
                            photoCount = photoPaths.size,
                            direction = "next",
                            switchTime = System.currentTimeMillis()
                        )
                        5 -> {
                            val nextType = if (albumConfig.curType != null && albumConfig.curType != 1) 1 else 2
                            albumConfig = albumConfig.copy(direction = null, curType = nextType)
                        }
                    }
                }
                // Edits a copy of the current customize and publishes it, so the album change is
                // applied to a new object instead of mutating the current one in place.
                val customize: WidgetCustomize = CustomizeCopier.copyOf(viewModel.currentCustomize())
                customize.albumConfig = albumConfig
                viewModel.customizeState.value = customize
                // A clear event updates every big widget's entity with the new customize. All
                // other actions go through `applyCustomize` instead.
                if (action == AlbumAction.clearEvent) {
                    for (widget in viewModel.bigWidgets.value as Iterable<BigWidget>) {
                        widget.widgetEntity.updateCustomize(viewModel.currentCustomize())
                    }
                } else {
                    viewModel.applyCustomize(viewModel.currentCustomize())
                }
                return Unit
            }
            // Hands the view model's edit state and the text to the callback.
            19 -> {
                val scope = receiver as WidgetEditorState.Callback
                val vb = secondArg as WidgetEditViewModel
                val state = vb.editState
                val text = firstArg as String
                scope.invoke(state, text)
                return Unit
            }
            // Asks for notification permission only on API 33 and above, and only when it is not
            // granted (granted is 0). Otherwise the flow completes at once with false.
            20 -> {
                val permissionFlow = firstArg as PermissionFlow
                if (Build.VERSION.SDK_INT >= 33 &&
                    PermissionUtils.checkPermission(receiver as Context, "android.permission.POST_NOTIFICATIONS") != 0
                ) {
                    permissionFlow.showStep(OnboardingStep.NotificationPermission)
                    (secondArg as PermissionLauncher).launch("android.permission.POST_NOTIFICATIONS", null)
                } else {
                    permissionFlow.complete(false)
                }
                return Unit
            }
            // Registers a callback built from two functions on the animated drawable. Which
            // function runs on which animation event depends on `AnimationCallback`.
            21 -> {
                val scope = receiver as AnimatedImageDrawable
                scope.registerAnimationCallback(
                    AnimationCallback(firstArg as Function0<*>, secondArg as Function0<*>)
                )
                return Unit
            }
            // Writes the `Long` value, which may be null, under the given key.
            22 -> {
                val scope = receiver as ConfigEditor
                scope.put(firstArg as ConfigKey<Long>, secondArg as Long?)
                return Unit
            }
            // Starts two collectors over the same source and target, differing only in their mode
            // value. The second launch's result is returned.
            23 -> {
                val scope = receiver as CoroutineScope
                val start = LaunchMode.UNDISPATCHED
                val source = firstArg as SyncSource
                val target = secondArg as SyncTarget
                TaskLauncher.launch(scope, null, start, FlowCollectTask(source, target, null, 1), 1)
                return TaskLauncher.launch(scope, null, start, FlowCollectTask(source, target, null, 2), 1)
            }
            // Navigates to the crop screen. The route is "crop_image/" followed by the string form
            // of the args built from the image `Uri` and the crop ratio.
            24 -> {
                (receiver as ViewModelPage).navigate(
                    "crop_image/" + CropImageArgs((firstArg as Uri).toString(), (secondArg as CropOptions).ratio)
                )
                return Unit
            }
            // Fills in missing bitmaps for an animation's image assets. Assets that already have a
            // bitmap are left alone.
            25 -> {
                val assets = ((receiver as AnimationComposition).imageAssets() as HashMap<*, *>).values
                for (asset in assets as Collection<AnimationImageAsset>) {
                    val fileName = asset.fileName
                    // An inline image is a name starting with "data:" that contains "base64,".
                    // Only the text after the first comma is decoded.
                    if (asset.bitmap == null && fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                        try {
                            val bytes = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), 0)
                            val options = BitmapFactory.Options()
                            options.inScaled = true
                            // Both decode paths scale from a fixed source density of 160, so image
                            // sizes stay consistent whichever path supplies them.
                            options.inDensity = 160
                            asset.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                        } catch (e: IllegalArgumentException) {
                            AnimationLog.warn("data URL did not have correct base64 format.")
                        }
                    }
                    val context = secondArg as Context
                    // The folder is joined directly to the file name, so it must carry its own
                    // trailing separator.
                    val folder = firstArg as String?
                    if (asset.bitmap == null && folder != null) {
                        val stream: InputStream = try {
                            context.assets.open(folder + fileName)
                        } catch (e: IOException) {
                            AnimationLog.warn("Unable to open asset.")
                            // An asset that cannot be opened is skipped and the loop moves on to
                            // the next asset.
                            continue
                        }
                        val bitmap: Bitmap? = try {
                            val options = BitmapFactory.Options()
                            options.inScaled = true
                            options.inDensity = 160
                            BitmapFactory.decodeStream(stream, null, options)
                        } catch (e: IllegalArgumentException) {
                            AnimationLog.warn("Unable to decode image.")
                            null
                        } finally {
                            stream.close()
                        }
                        if (bitmap != null) {
                            // A decoded bitmap is resized to the asset's declared width and height
                            // before it is stored.
                            asset.bitmap = BitmapResizer.resizeIfNeeded(bitmap, asset.width, asset.height)
                        }
                    }
                }
                return Unit
            }
            // Reads the stored text list, applies the transform in `secondArg`, and normalizes the
            // result. An empty result removes the key instead of storing an empty list, so readers
            // see "no list" rather than an empty one.
            26 -> {
                val scope = receiver as ConfigEditor
                val filter = firstArg as TextFilter
                val key = ConfigKeys.textList
                val invoke = (secondArg as (Any?) -> Any?).invoke(
                    filter.decode(scope.get(key) as String?)
                )
                val unwrapped = TextFilter.normalize(invoke as List<*>)
                if (unwrapped.isEmpty()) {
                    scope.remove(key)
                } else {
                    scope.put(key, filter.json.toJson(unwrapped))
                }
                return Unit
            }
            // Once the observed list is empty, both flags are reset to false. A non-empty list
            // leaves them as they were.
            27 -> {
                if (((receiver as MutableState<*>).value as List<*>).isEmpty()) {
                    (firstArg as MutableState<Boolean>).value = false
                    (secondArg as MutableState<Boolean>).value = false
                }
                return Unit
            }
            // Stores the style name and its config, the config as JSON, in the same editor.
            28 -> {
                val scope = receiver as ConfigEditor
                scope.set(ConfigKeys.styleName, firstArg as String?)
                val config = secondArg as StyleConfig
                scope.set(ConfigKeys.styleConfig, Gson().toJson(config))
                return Unit
            }
            else -> {
                // Sets up the subscription offers on first start. Up to two product ids are
                // collected in order, skipping nulls. The log line joins them with "#", so "a" and
                // "b" give "a#b", and "a" with null gives just "a".
                val scope = receiver as HomeScreenViewModel
                val list = mutableListOf<String>()
                val str = firstArg as String?
                val str1 = secondArg as String?
                str?.let { list.add(it) }
                str1?.let { list.add(it) }
                AppEventHelper.logEvent(
                    list.joinToString("#"), "first_start", null
                )
                val value = scope.subscriptionType.value as SubscriptionType
                // Builds one offer per id for the current subscription type. The last flag is true
                // only for `SUBSCRIBE_G`.
                val offers = ArrayList<Any?>(
                    CollectionSizeHelper.sizeOrDefault(list)
                )
                for (it in list) {
                    offers.add(
                        SubscriptionHelper.buildOffer(
                            value, it, null, false, false, value == SubscriptionType.SUBSCRIBE_G
                        )
                    )
                }
                // Only the first offer gets the highlight.
                if (offers.isNotEmpty()) {
                    (offers[0] as OfferConfig).highlight = SubscriptionHelper.highlightFor(value, null)
                }

                scope.offers.value = offers
                // With no ids the offers become empty, and the selected index is left as it was.
                if (offers.isNotEmpty()) {
                    scope.selectedIndex.value = 0
                }
                scope.queryProducts(list)
                return Unit
            }
        }
    }
}

/*
 * Packs eight unrelated suspend bodies into one coroutine class, chosen by mode, each taking a
 * receiver and one argument. Mode 0 moves the page index to an attachment's current page. Mode 1
 * returns a result string to the previous screen. Mode 2 adds an image sticker. Mode 3 swaps the
 * app context for a locale-wrapped one. Mode 4 prepares a pending widget and opens the sticker
 * screen, modes 5 and 6 report errors, and mode 7 puts an entry into a proto map store. No body
 * suspends, so each finishes in one invokeSuspend call.
 */
package unnamed

import android.content.Context
import android.net.Uri

import androidx.navigation.NavHostController
import com.dalsaren.worldroid.WidgetApplication
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize

import java.util.Collections

class StickerAddCoroutine : SuspendLambda, (Any?, Any?) -> Any? {
    val mode: Int
    val arg: Any?
    var receiver: Any?

    constructor(uri: Uri, viewModel: StickerViewModel, completion: Continuation?) : super(2, completion) {
        // The Uri constructor fixes mode 2, storing the uri as arg and the view model as receiver.
        mode = 2
        arg = uri
        receiver = viewModel
    }

    /**
     * General constructor used by modes 0, 1 and 3 to 6.
     */
    constructor(receiver: Any?, arg: Any?, completion: Continuation?, mode: Int) : super(2, completion) {
        this.mode = mode
        this.receiver = receiver
        this.arg = arg
    }

    /**
     * Mode 7 starts without a receiver, because the store to transform arrives later as invoke's
     * first argument.
     */
    constructor(entry: ProtoEntry, completion: Continuation?) : super(2, completion) {
        mode = 7
        arg = entry
        receiver = null
    }

    /**
     * Builds a fresh instance for each launch with the same mode and captured values, and only
     * mode 7 takes value as its receiver.
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        return when (mode) {
            0 -> StickerAddCoroutine(receiver as StickerViewModel, arg as ChatPictureAttachment, completion, 0)
            1 -> StickerAddCoroutine(receiver as NavHostController, arg as String, completion, 1)
            2 -> StickerAddCoroutine(arg as Uri, receiver as StickerViewModel, completion)
            3 -> StickerAddCoroutine(receiver as WidgetApplication, arg as Context?, completion, 3)
            4 -> StickerAddCoroutine(receiver as NavHostController, arg as ObservableValue, completion, 4)
            5 -> StickerAddCoroutine(receiver as ErrorCallback, arg as CommonResp<*>, completion, 5)
            6 -> StickerAddCoroutine(receiver as ErrorCallback, arg as Exception, completion, 6)
            else -> {
                val co = StickerAddCoroutine(arg as ProtoEntry, completion)
                co.receiver = value
                co
            }
        }
    }

    override fun invoke(k: Any?, v: Any?): Any? {
        return (create(v as Continuation, k) as StickerAddCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        when (mode) {
            0 -> {
                ResultUtils.throwIfFailure(value)
                val viewModel = receiver as StickerViewModel
                val currentPage = (arg as ChatPictureAttachment).currentPage()
                viewModel.pageIndex.updateState(null, currentPage)
                return Unit
            }
            1 -> {
                ResultUtils.throwIfFailure(value)
                val navigator = receiver as NavHostController
                // The result string is stored in the previous back-stack entry's saved state under
                // widget_add_sticker_result, and the screen is popped afterward even when there is
                // no previous entry.
                val entry = navigator.previousEntry()
                if (entry != null) {
                    val savedState = entry.savedState()
                    if (savedState != null) {
                        savedState.save(arg as String, "widget_add_sticker_result")
                    }
                }
                navigator.pop()
                return Unit
            }
            2 -> {
                val viewModel = receiver as StickerViewModel
                ResultUtils.throwIfFailure(value)
                val uri = arg as Uri
                // An image that cannot be decoded ends the body without adding a sticker.
                val bitmap = BitmapLoader2.decodeUri(uri) ?: return Unit

                // The sticker is 100dp wide, and its height keeps the bitmap's aspect ratio; a
                // 200x100 bitmap with a 300px target gives margin = 100*300/200 = 150.
                val target = WidgetHelpers.dpToPx(CommonUtils.application(), 100).toFloat()

                val margin = bitmap.height * target / bitmap.width

                // Padding is 26dp rounded to whole pixels; at density 3 that is 78.5 truncated to
                // 78, giving a padded size of 378 by 228 in the example above.
                val pad = (26.0f * CommonUtils.application().resources.displayMetrics.density + 0.5).toInt().toFloat()
                val targetW = target + pad
                val targetH = margin + pad

                // Centre the sticker inside the canvas when its size is known
                var vec = 0L
                // When canvasSize is non-zero, vec packs the two offsets that centre the padded
                // sticker, with x in the high 32 bits and y in the low 32, each stored as float
                // bits; a zero size leaves the offset at 0.
                if (!Size.equals(viewModel.canvasSize, 0L)) {
                    val canvasSize = viewModel.canvasSize
                    vec = ((((canvasSize shr 32).toInt() - targetW) / 2.0f).toRawBits().toLong() shl 32) or
                        ((((canvasSize and 0xffffffffL).toInt() - targetH) / 2.0f).toRawBits().toLong() and 0xffffffffL)
                }

                val application = CommonUtils.application()
                val presetX = WidgetHelpers.dpToPx(application, 6)
                val presetR = WidgetHelpers.dpToPx(application, -5)

                // Each axis gets a random pixel jitter between the -5dp and 6dp values, so
                // stickers added in a row land at slightly different spots.
                val random = RandomHolder.instance
                val f = random.nextInt(presetR, presetX).toFloat()
                val f2 = random.nextInt(presetR, presetX).toFloat()

                val presetOffset = (f.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xffffffffL)

                // The jitter is combined with the centring offset, and the result's two halves
                // become the sticker's x and y.
                val placedOffset = OffsetMath.plus(vec, presetOffset)

                val placed = WidgetStickerState(
                    bitmap, uri.path, target, margin, pad, targetW, targetH,
                    Float.fromBits((placedOffset shr 32).toInt()),
                    Float.fromBits((placedOffset and 0xffffffffL).toInt())
                )

                val stickers = viewModel.stickers
                var snap: Any?
                var list: List<*>
                // Compare-and-set loop that puts the new sticker at the front of the list,
                // retrying when the list changed in between; it is then at index 0, which gets
                // selected.
                do {
                    snap = stickers.getValue()
                    list = snap as List<*>
                } while (!stickers.compareAndSet(snap, ListUtils.singletonList(placed) + list))
                viewModel.selectedIndex.updateState(null, 0)
                return Unit
            }
            3 -> {
                ResultUtils.throwIfFailure(value)
                val chd = receiver as WidgetApplication
                val context = arg as Context?
                val dos = if (context != null) LocaleUtils.wrap(context, LocaleUtils.getLocale(context)) else null
                WidgetApplication.updateContext(chd, dos)
                return Unit
            }
            4 -> {
                ResultUtils.throwIfFailure(value)
                val widget = (arg as ObservableValue).getValue() as BigWidget?
                val widgetEntity = widget?.widgetEntity
                // The widget's customize is copied, or a new default one is used, and its
                // stickerPath is cleared before being stored with a deep copy of the widget as
                // pendingWidget, ahead of navigation.
                val dr = widgetEntity?.customize?.let(CustomizeUtils::copyCustomize) ?: WidgetCustomize()
                dr.stickerPath = null
                PendingWidgetHolder.pendingWidget = widgetEntity?.deepCopyWidgetModel(customize = dr)
                (receiver as NavHostController).navigate("widget_add_sticker")
                return Unit
            }
            5 -> {
                ResultUtils.throwIfFailure(value)
                (receiver as ErrorCallback).invoke((arg as CommonResp<*>).error_message)
                return Unit
            }
            6 -> {
                ResultUtils.throwIfFailure(value)
                (receiver as ErrorCallback).invoke((arg as Exception).toString())
                return Unit
            }
            else -> {
                ResultUtils.throwIfFailure(value)
                val builder: MessageBuilder = (receiver as ProtoStore).toBuilder() as ProtoStoreBuilder
                Collections.unmodifiableMap((builder.instance as ProtoStore).getEntriesMap())
                val entry = arg as ProtoEntry
                val key = entry.getKey()
                // copyOnWrite runs before the map is touched, and putting the entry under its own
                // key replaces any earlier entry with that key; the built store is the body's
                // result.
                builder.copyOnWrite()
                (builder.instance as ProtoStore).getMutableEntriesMap().put(key, entry)
                return builder.build() as ProtoStore
            }
        }
    }
}

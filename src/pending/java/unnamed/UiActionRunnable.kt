/*
 * Packs up to six captured values into untyped slots and, when invoked, casts them back by kind to
 * run one UI action: placing a new editor text element, saving, starting the subscription flow,
 * refreshing a state holder, or replacing a widget photo. Kinds 0, 4 and 6 are handed to other
 * action classes. Each branch expects a fixed type in each slot, so a constructor call must place
 * values in the order its branch reads them; a mismatch fails with a ClassCastException when
 * invoke runs. Branches that do not delegate return Unit.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import com.dalsaren.worldroid.ui.diy.entity.Size
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Runs one of several UI actions; [kind] selects the action and the captured values it uses.
 */
class UiActionRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val kind: Int
) : Function0<Any> {

    /**
     * Fills the slots for kind 5 in the order that branch reads them: holder, saver, the key in
     * third, the registry in fourth, then value and inputs.
     */
    constructor(
        holder: StateHolder,
        saver: StateSaver,
        registry: StateRegistry,
        key: String?,
        value: Any?,
        inputs: Array<Any?>
    ) : this(holder, saver, key, registry, value, inputs, 5)

    /**
     * Puts analytics in first and source in third, the slots that kinds 1 and 2 read, and leaves
     * second, fourth, fifth and sixth where they were.
     */
    constructor(
        analytics: Analytics,
        source: String?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        kind: Int
    ) : this(analytics, second, source, fourth, fifth, sixth, kind)


    override fun invoke(): Any {
        when (kind) {
            // Kinds 0, 4 and 6 pass every slot to another action and return its result; kind 4 is
            // the only one that does not also pass kind.
            0 -> return ControlThemeUseAction(first, second, third, fourth, fifth, sixth, kind).invoke()
            1 -> {
                val analytics = first as Analytics
                val source = third as String?
                val diyEditorViewModel = second as DiyEditorViewModel
                val context = fourth as Context
                val key = fifth as MutableState<Float>
                val textState = sixth as MutableState<TextState>
                AnalyticsEventLogger.logEvent("c000_diywallpaper_first_cli", type = "diy_text", itemId = analytics.id, extra = source)
                // Resets the float state in the fifth slot before the new text element is placed.
                key.value = 0f
                val newElement = TextState("")
                val pair = Flows.screenSize(context)
                val size: Size = DiyEditorViewModel.measureText(context, newElement)
                // Centers the measured text on the screen: for a 1080x2340 screen and 200x60 text,
                // the offset is (440, 1140).
                val f = ((pair.first as Number).toFloat() - size.width) / 2.0f
                val f2 = ((pair.second as Number).toFloat() - size.height) / 2.0f
                val i2 = newElement.copy()
                i2.width = size.width
                i2.height = size.height
                i2.offset = Offset(f, f2)
                textState.value = i2
                // Switches the editor to the text panel with the overlay hidden, after the
                // centered element is already in textState.
                diyEditorViewModel.state.update {
                    it.copy(panel = EditPanel.TextEdit, overlay = HiddenOverlay)
                }
            }
            2 -> {
                val analytics = first as Analytics
                val source = third as String?
                val resourceId = second as Long?
                val pageInstanceId = fourth as String?
                val diyEditorViewModel = fifth as DiyEditorViewModel
                val screenId = sixth as String?
                trackDIYToolbarAction(screenId, analytics, resourceId, "save")
                val slotId = analytics.id
                val screen = if (analytics.isLive) "diylive" else "diywall"
                val q = AnalyticsEventLogger.toSegmentName(analytics.lockType())
                val type = analytics.cover
                // A blank or missing cover is logged as null, not as an empty value.
                val population = if (type != null && !type.isBlank()) type else null
                AnalyticsEventLogger.logEvent("c000_material_savecli", screen, q, slotId, source, population, resourceId)
                AnalyticsEventLogger.logEvent("c000_diywallpaper_first_cli", type = "save", itemId = slotId, extra = pageInstanceId)
                // Save mode ordinals 1 and 2 each pick their own event; any other ordinal,
                // including 0, posts the default save event.
                val action = when (diyEditorViewModel.state.value.saveMode.ordinal) {
                    1 -> SaveFirstVariantEvent
                    2 -> SaveSecondVariantEvent
                    else -> SaveDefaultEvent
                }
                diyEditorViewModel.saveEvents.post(action)
            }
            3 -> {
                val editorViewModel = first as DiyEditorViewModel
                val context = second as Context
                val scaleState = third as MutableState<*>
                val textState = fourth as MutableState<*>
                val navController = fifth as NavController
                val analytics = sixth as Analytics
                // Clears the loading flag before starting the subscription flow with the same
                // editor, state and navigation values.
                editorViewModel.loading.value = false
                startSubscribeFlow(editorViewModel, context, scaleState, textState, navController, analytics)
            }
            4 -> return ControlCenterToggle(first, second, third, fourth, fifth, sixth).invoke()
            5 -> {
                val holder = first as StateHolder
                val saver = second as StateSaver
                val registry = fourth as StateRegistry
                val key = third as String?
                val value = fifth
                val inputs = sixth as Array<Any?>
                var changed = false
                // The registry is compared by identity and the key by equality. Only these two
                // comparisons set changed, so a new saver, value or inputs alone never
                // re-registers the entry.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                holder.saver = saver
                holder.value = value
                holder.inputs = inputs
                // a registered entry is outdated once the registry or the key changed
                val entry = holder.entry
                if (entry != null && changed) {
                    (entry as RegistryEntryImpl).unregister()
                    holder.entry = null
                    holder.register()
                }
            }
            6 -> return OnNavigateAction(first, second, third, fourth, fifth, sixth, kind).invoke()
            else -> {
                // Any kind outside 0 to 6 lands here and starts image replacement for the widget.
                val viewModel = first as WidgetDetailViewModel
                val resId = second as Long?
                val widget = third as WidgetModel
                val launcher = fourth as ManagedActivityResultLauncher<Array<String>, *>
                val navController = fifth as NavController
                val bigWidget = sixth as MutableState<BigWidget?>
                val widgetKey = viewModel.widgetKey
                val sizeName = bigWidget.value?.widgetEntity?.sizeType?.name
                AnalyticsEventLogger.logEvent("c000_widgetview_cli", "photo", sizeName, widgetKey, extra = resId)
                if (widget.imageReplaceable()) {
                    val spec = widget.needReplaceOriginImageMap[ReplaceImageKey.replaceImage] as ReplaceImageSpec?
                    val ratio = spec?.ratio
                    var f = 1.0f
                    // Parses the ratio: "3:4" gives 0.75, a single "1.5" is capped to 1.0, and a
                    // null, empty or three-part value keeps 1.0.
                    if (!ratio.isNullOrEmpty()) {
                        val list = ratio.split(":")
                        if (list.size == 2) {
                            f = list[0].toFloat() / list[1].toFloat()
                        } else if (list.size == 1) {
                            f = Math.min(1.0f, list[0].toFloat())
                        }
                    }
                    viewModel.imageRatio = f
                    try {
                        // A launch failure is caught, printed and reported with a toast, so it
                        // does not propagate out of invoke.
                        launcher.launch(arrayOf("image/*"), null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show(R.string.open_album_failed)
                    }
                } else if (widget.multiImageReplaceable()) {
                    // Stores a deep copy of the current widget model in a shared cache before
                    // navigating, so the cache does not share the current entity; the value is
                    // null when no big widget is set.
                    MultiImageEditCache.widgetModel = bigWidget.value?.widgetEntity?.deepCopyWidgetModel()
                    navController.navigate("multi_image_edit")
                }
            }
        }
        return Unit
    }
}

/*
 * Applies a JSON customize result to the matching big theme widget in the view model's list and
 * re-renders it. The list is replaced through a compare-and-set retry loop; cancellation
 * propagates, other errors are only printed.
 */
package unnamed

import unnamed.Gson
import com.dalsaren.worldroid.ui.edit.WidgetCustomizeResult
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import kotlin.coroutines.cancellation.CancellationException

suspend fun WidgetCustomizeApplier(json: String, viewModel: ShortcutPinViewModel) {
    try {
        val result = Gson().fromJson(json, WidgetCustomizeResult::class.java)
        // The result's data field holds a nested JSON string, decoded on its own into the
        // customize settings.
        val widgetCustomize = Gson().fromJson(result.data, WidgetCustomize::class.java)
        while (true) {
            val current = viewModel.widgetsState.value
            val updated = current.map { widget ->
                if (widget is BigThemeWidget && widget.item.widgetDetailEntity.id == result.resourceId) {
                    val entity = widget.item.bigWidget.widgetEntity
                    entity.updateCustomize(widgetCustomize)
                    val rendered = WidgetRenderer.loadWidget(entity, WidgetUtils3.getApplication())
                    BigThemeWidget(widget.item.copy(bigWidget = rendered))
                } else {
                    widget
                }
            }
            // Fails if another writer changed the list after it was read; the map then reruns on
            // the fresh list.
            if (viewModel.widgetsState.compareAndSet(current, updated)) break
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

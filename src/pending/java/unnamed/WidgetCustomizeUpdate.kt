/*
 * Applies a new customization to every edited widget, reloads each one, publishes the rebuilt list
 * and reselects the current widget; a separate helper sends per-index actions to a catalog.
 */
package unnamed

import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize

suspend fun WidgetEditViewModel.updateCustomize(newCustomize: WidgetCustomize) {
        val currentWidgets = _widgetsFlow.value
        // Returns without any change when currentIndex is outside the list, for example -1, or any
        // index when the list is empty.
        if (currentIndex < 0 || currentIndex >= currentWidgets.size) return

        val safeWidgets = ArrayList<BigWidget>(currentWidgets.size)
        
        currentWidgets.forEach { widget ->
            val entity = widget.widgetEntity
            
            val fullCustomize = WidgetUtils5.copyWithDefaults(newCustomize)
            
            // Bubbles widgets keep their own bubbles config.
            if (entity.widgetType == WidgetType.bubbles) {
                fullCustomize.bubblesConfig = entity.customize?.bubblesConfig
            }
            
            entity.updateCustomize(fullCustomize)
            
            val updatedWidget = WidgetRenderer.loadWidget(entity, WidgetUtils3.getApplication())
            safeWidgets.add(updatedWidget)
        }
        
        // The list is assigned only after every widget is rebuilt, so observers of the flow get
        // one complete new list.
        _widgetsFlow.value = safeWidgets
        if (currentIndex >= 0 && currentIndex < safeWidgets.size) {
            _selectedWidgetFlow.value = safeWidgets[currentIndex]
            bindWidgetListeners()
        }
    }

private suspend fun applyElements(ids: Array<ElementAction>, helper: ThemeCatalog, input: ActionTarget) {

    // The index given to the helper is the element's position in ids, so NONE entries are skipped
    // but still use up an index.
    ids.forEachIndexed { index, element ->
        when (element) {
            ElementAction.NONE -> {}
            ElementAction.CLOSE -> helper.close(input, index)
            ElementAction.DELETE -> helper.delete(input, index)
        }
    }
}

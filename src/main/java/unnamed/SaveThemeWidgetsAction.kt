/*
 * Saves the user's selected big theme widgets. It collects the selected items from the view
 * model's widget list and reports a failure message if there are none. Otherwise it sets the
 * loading flag while resolving each widget's size-matched file and customization and passing it to
 * ThemeWidgetSaves.resolveWidget. The first failing widget stops the loop, and the combined
 * outcome or any exception is handed to the main dispatcher along with onResult. The loading flag
 * is cleared in every case.
 */
package unnamed

import com.dalsaren.worldroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveThemeWidgetsAction(
    private val viewModel: ShortcutPinViewModel,
    private val onResult: (String) -> Unit,
    private val themeInfo: () -> Unit,
) {
    suspend fun save() {
        // Only BigThemeWidget entries whose item is selected are saved; other widget types in the
        // list are skipped.
        val widgets = viewModel.widgetsState.value
            .filterIsInstance<BigThemeWidget>()
            .map { it.item }
            .filter { it.isSelected }

        if (widgets.isEmpty()) {
            onResult(getApp().getString(R.string.save_failure))
            return
        }

        viewModel.loadingState.value = true
        try {
            var allCompleted = true

            // Widgets are handled in list order, so after a break every earlier widget has already
            // been passed to resolveWidget.
            for (state in widgets) {
                val widgetModel = state.bigWidget.widgetEntity
                val detail = state.widgetDetailEntity
                val isTemplate = detail.isTemplate

                // Entity of the same size as the selected widget
                val entity = (if (isTemplate) detail.templateWidgetEntity.items else detail.widgetModelList)
                    .find { it.model.sizeType == state.sizeType }
                // Templates search their template items for the matching size and others search
                // widgetModelList; no match or a null path marks the save incomplete.
                val fileName = entity?.absPath
                if (fileName == null) {
                    allCompleted = false
                    break
                }

                // A widget without customization gets a new one from the view model, while an
                // existing one is resolved against the detail id and a null result ends the loop.
                val customize = if (widgetModel.customize == null) {
                    viewModel.createWidget(widgetModel)
                } else {
                    val current = widgetModel.customize
                    val resolved = if (current != null) {
                        resolveCustomizeAssets(
                            current,
                            detail.id,
                            null,
                            CustomizeCallback(1, null)
                        )
                    } else {
                        null
                    }
                    if (resolved == null) {
                        allCompleted = false
                        break
                    }
                    resolved
                }

                val result = ThemeWidgetSaves.resolveWidget(
                    widget = widgetModel,
                    resourceId = detail.localResourceId,
                    build = detail.id,
                    fileName = detail.resourceName,
                    bigWidgetPath = detail.templateWidgetEntity.absPath,
                    isTemplate = isTemplate,
                    name = fileName,
                    customize = customize,
                    systemProtection = state.pay,
                    isSavePic = state.superscript,
                    bgType = state.lockType
                )

                if (!result) {
                    allCompleted = false
                    break
                }
            }

            withContext(Dispatchers.Main, ThemeWidgetsSaveResult(allCompleted, themeInfo, viewModel, onResult, null, 1))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the loop goes to ThemeWidgetsSaveError on the main dispatcher
            // instead of the normal result path.
            withContext(Dispatchers.Main, ThemeWidgetsSaveError(onResult, null, 24))
        } finally {
            viewModel.loadingState.value = false
        }
    }
}

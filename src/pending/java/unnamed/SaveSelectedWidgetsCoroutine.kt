/*
 * Saves every widget the user selected in the owner's list and reports the outcome through
 * onResult. invoke collects the selected ThemeWidgetItem entries and sets owner.loading to true.
 * For each item it resolves the edit model, resource path and customize data, then passes them to
 * WidgetInstaller.saveWidget. The combined success flag goes to owner.onSaveFinished on the main
 * dispatcher, and loading is cleared in finally on every path that set it.
 */
package unnamed

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidgetItem
import com.dalsaren.worldroid.widget.entity.widget.EditWidgetEntity
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存选中的小组件
 */
class SaveSelectedWidgetsCoroutine(
    private val owner: SaveWidgetsViewModel,
    private val onResult: (String) -> Unit,
    private val context: ThemeLoader.Flag,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val list: List<ThemeWidgetItem> = owner.items.value.filterIsInstance<WidgetListItem>().map {
            it.item
        }.filter {
            it.isSelected
        }
        // With nothing selected, the failure string is reported straight away and the loading flag
        // is never touched.
        if (list.isEmpty()) {
            onResult(
                AppContextHolder.getContext()
                    .getString(R.string.save_failure)
            )
            return
        }
        owner.loading.value = true
        try {
            // Stops at the first widget that can't be saved
            val isSuccess = list.all {
                val widget = it.bigWidget.widgetEntity
                val detailEntity = it.widgetDetailEntity
                val isCustomizableTheme = detailEntity.isTemplate
                val modelList: List<EditWidgetEntity> =
                    if (isCustomizableTheme)
                        detailEntity.templateWidgetEntity.items
                    else detailEntity.widgetModelList
                // The edit model is matched on sizeType; a missing match, absPath or customize
                // makes the item count as failed.
                val editWidget =
                    modelList.find { model -> model.model.sizeType == it.sizeType }
                            ?: return@all false
                val absPath = editWidget.absPath ?: return@all false
                // Stored customize data is resolved against the detail id, while a widget without
                // it gets its customize from owner.loadCustomize.
                val customize = if (widget.customize == null) {
                    owner.loadCustomize(widget)
                } else {
                    resolveCustomize(
                        widget.customize ?: return@all false,
                        detailEntity.id,
                        null,
                        CustomizeLoadCallback(1, null, 1)
                    ) ?: return@all false
                }
                // The saveWidget result is the item's verdict for all, and each save gets a new
                // random UUID string.
                WidgetInstaller.saveWidget(
                    widget,
                    detailEntity.localResourceId,
                    detailEntity.id,
                    detailEntity.resourceName,
                    detailEntity.templateWidgetEntity.absPath,
                    isCustomizableTheme,
                    absPath,
                    customize,
                    it.pay,
                    it.superscript,
                    it.lockType,
                    UUID.randomUUID().toString()
                )
            }
            withContext(Dispatchers.Main) {
                owner.onSaveFinished(isSuccess, context, onResult)
            }
        } catch (exception: Exception) {
            // After an exception, onResult gets an empty string and onSaveFinished is not called.
            exception.printStackTrace()
            withContext(Dispatchers.Main) {
                onResult("")
            }
        } finally {
            owner.loading.value = false
        }
    }
}

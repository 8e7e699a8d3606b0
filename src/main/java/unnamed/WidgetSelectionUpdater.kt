/*
 * A function object that handles a widget's selection toggle. For caseIndex 0, it launches
 * ViewModelJob case 4 on the ViewModel scope with the index and the new value. For any other
 * caseIndex, it atomically rewrites widgetsState: it flips isSelected on the BigThemeWidget at
 * index, then recomputes widgetSelectionState from all theme widgets. MutableStateFlow.update may
 * rerun its lambda under contention, so widgetSelectionState can be written once per attempt.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.subject.install.widget.WidgetSelectionState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WidgetSelectionUpdater(
    val viewModel: ShortcutPinViewModel,
    val index: Int,
    val caseIndex: Int,
) : (Boolean) -> Unit {

    override fun invoke(isSelected: Boolean) {
        when (caseIndex) {
            0 -> viewModel.viewModelScope.launch(block = ViewModelJob(viewModel, index, isSelected, null, 4))
            else -> {

                viewModel.widgetsState.update { widgets ->
                    if (index !in widgets.indices) return@update widgets

                    val mutableList = widgets.toMutableList().apply {
                        val item = this[index]
                        // Items of any other type keep their value, but the list is still copied
                        // and the flags are still recomputed.
                        if (item is BigThemeWidget) {
                            val toggled = item.item.copy(isSelected = isSelected)
                            this[index] = BigThemeWidget(toggled)
                        }
                    }

                    // 更新全选状态和资源状态
                    val themeItems = mutableList.filterIsInstance<BigThemeWidget>().map { it.item }
                    val hasSelection = themeItems.any { it.isSelected }
                    // True only when at least one selected theme item is PAY-locked. For example,
                    // with one selected AD item and one unselected PAY item, the result is
                    // selection true and paid false.
                    val hasLockedPaySelection =
                        themeItems.any { it.isSelected && it.lockType == ResourceLockType.PAY }

                    viewModel.widgetSelectionState.value = WidgetSelectionState(
                        hasSelection,
                        hasLockedPaySelection
                    )

                    mutableList
                }
            }
        }
    }
}

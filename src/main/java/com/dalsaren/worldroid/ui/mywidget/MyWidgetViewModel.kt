/*
 * Holds the list of saved widgets as a state flow and reloads it in the background. refreshWidget
 * runs loadWidgets on the IO dispatcher and replaces the list only when the result is not null.
 * widgetsFlow is the same flow object as widgetState.
 */
package com.dalsaren.worldroid.ui.mywidget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SavedWidgetEntity

@HiltViewModel
class MyWidgetViewModel @Inject constructor() : ViewModel() {
    // 存储小部件数据
    val widgetState: MutableStateFlow<List<SavedWidgetEntity>> = MutableStateFlow(emptyList())
    val widgetsFlow = widgetState

    fun refreshWidget() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = loadWidgets()
            withContext(Dispatchers.IO) {
                // A null result leaves the previously published list untouched, so a failed load
                // never empties the screen.
                if (result != null) {
                    widgetState.update { result }
                }
            }
        }
    }
}

/*
 * Holds an image editor's state: a read-only flow of an ImageEdit that starts null, the edit in
 * hand, and a zoom factor starting at 1.
 */
package com.dalsaren.worldroid.ui.edit.multi

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import types.ImageEdit

@HiltViewModel
class MultiImageEditorViewModel @Inject constructor(

) : ViewModel() {
    private val mutableFlow = MutableStateFlow<ImageEdit?>(null)
    val flow = mutableFlow.asStateFlow()

    var currentEdit: ImageEdit? = null

    var zoom = 1f
}

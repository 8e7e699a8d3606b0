/*
 * Keeps one Compose state flag, isCropping, initially false, in a ViewModel so that it survives
 * configuration changes.
 */
package com.dalsaren.worldroid.ui.crop

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CropImageViewModel @Inject constructor() :
    ViewModel() {
  val isCropping = mutableStateOf(false)
}

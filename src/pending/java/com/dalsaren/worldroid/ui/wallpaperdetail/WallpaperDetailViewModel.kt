/*
 * Holds wallpaper detail UI state and billing status as StateFlows. When created, it launches a
 * WallpaperDetailLoadTask on viewModelScope, passing in the view model itself.
 */
package com.dalsaren.worldroid.ui.wallpaperdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.billing.BillingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WallpaperDetailViewModel @Inject constructor() : ViewModel() {
    val detailState = MutableStateFlow(WallpaperDetailUiState(false, false))
    val detailStateView = detailState

    /**
     * Billing status starts as BillingState.Init.
     */
    val billingStatus = MutableStateFlow<BillingState>(BillingState.Init)

    /**
     * Refers to the same mutable flow as billingStatus.
     */
    val billingStatusView = billingStatus

    init {
        // The coroutine is cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch { WallpaperDetailLoadTask(this@WallpaperDetailViewModel) }
    }
}

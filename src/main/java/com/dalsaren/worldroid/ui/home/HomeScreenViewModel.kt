package com.dalsaren.worldroid.ui.home

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CatalogTarget

@HiltViewModel
class HomeScreenViewModel @Inject constructor(

) : ViewModel() {

    val isRefreshing = mutableStateOf(false)
    val isSubscribed = mutableStateOf(false)

    val selectedTab = mutableIntStateOf(0)
    /** The catalog target the home shows (set by its target reader, CatalogTargetRefresh, which the home screen runs). */
    val currentTarget = mutableStateOf<CatalogTarget?>(null)

    /**
     * Observation starts at construction and is cancelled with viewModelScope when the ViewModel
     * is cleared.
     */
    init {
        viewModelScope.launch {
            observeHome(this@HomeScreenViewModel)
        }
    }

}

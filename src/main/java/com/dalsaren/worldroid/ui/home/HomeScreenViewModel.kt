package com.dalsaren.worldroid.ui.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(

) : ViewModel() {

    val isRefreshing = mutableStateOf(false)
    val isSubscribed = mutableStateOf(false)

    val selectedTab = mutableStateOf(0)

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

/*
 * Holds tutorial UI state in a StateFlow that starts with an empty list. In init it registers a
 * TutorialObserver, wrapped in a BulletinObserver with argument 6, on the remote resource
 * LiveData.
 */
package com.dalsaren.worldroid.ui.tutorial

import androidx.lifecycle.ViewModel
import com.dalsaren.worldroid.ui.bulletin.BulletinObserver
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.TutorialState

@HiltViewModel
class TutorialViewModel @Inject constructor() : ViewModel() {
    val uiState = MutableStateFlow(TutorialState(listOf()))

    // public uiState
    val uiStateView = uiState

    val observer = TutorialObserver(this)

    /**
     * observeForever takes no lifecycle owner, so the subscription lasts until it is removed.
     */
    init {
        RemoteResourceRepository.resourceLiveData.observeForever(BulletinObserver(observer, 6))
    }

    override fun onCleared() {
        super.onCleared()
        RemoteResourceRepository.resourceLiveData.removeObserver(BulletinObserver(observer, 6))
    }
}

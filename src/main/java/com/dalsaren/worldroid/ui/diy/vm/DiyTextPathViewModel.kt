/*
 * Publishes text path resources through a MutableStateFlow that TextPathListener fills from the
 * repository's text path LiveData, which stays observed for the ViewModel's whole life.
 */
package com.dalsaren.worldroid.ui.diy.vm

import androidx.lifecycle.ViewModel
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

@HiltViewModel
class DiyTextPathViewModel @Inject constructor() : ViewModel() {
  val textPaths = MutableStateFlow<List<GeniusResp.GeniusRespItem.BasicModule.Resource>>(listOf())
  val textPathsFlow = textPaths

  private val textPathObserver = TextPathListener(this)

  init {
    RemoteResourceRepository.textPathsData.observeForever(textPathObserver)
  }

  override fun onCleared() {
    // The observer is detached before super.onCleared, and this is the only place where the
    // observeForever registration is undone.
    RemoteResourceRepository.textPathsData.removeObserver(textPathObserver)
    super.onCleared()
  }

}

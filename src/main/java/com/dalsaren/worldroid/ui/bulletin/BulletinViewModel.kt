/*
 * Exposes bulletin state as a MutableStateFlow that BulletinListener updates from the repository's
 * bulletin LiveData.
 */
package com.dalsaren.worldroid.ui.bulletin

import androidx.lifecycle.ViewModel
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class BulletinViewModel @Inject constructor() : ViewModel() {
  val bulletins = MutableStateFlow(BulletinState())
  val bulletinsFlow = bulletins

  private val bulletinObserver = BulletinListener(this)

  init {
    // observeForever ignores lifecycles, so the removal in onCleared is what stops the LiveData
    // from holding this ViewModel after it is cleared.
    RemoteResourceRepository.bulletinsData.observeForever(bulletinObserver)
  }

  override fun onCleared() {
    super.onCleared()
    RemoteResourceRepository.bulletinsData.removeObserver(bulletinObserver)
  }
}

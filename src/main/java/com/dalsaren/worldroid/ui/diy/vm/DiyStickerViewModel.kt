/*
 * Holds sticker modules for a pager. The list is filled from the repository's current value at
 * start and then by ModulesListener on every LiveData change. scrollToModule moves the pager to a
 * module by id, and onCleared unregisters the observer and resets the selection state.
 */
package com.dalsaren.worldroid.ui.diy.vm

import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DiyStickerViewModel @Inject constructor() : ViewModel() {
  var scrollDone = false
  val modules = MutableStateFlow<List<GeniusResp.GeniusRespItem.BasicModule>>(listOf())
  val modulesFlow = modules
 private val modulesObserver = ModulesListener(this)

  val billingState = MutableStateFlow<BillingState>(BillingState.Init)
  val billingStateFlow = billingState
  /**
   * The page count lambda reads modules.value each time, so the pager size follows the latest
   * list.
   */
  var pagerState = PagerState(0) { modules.value.size }
  var selectedId = -1L
  init {
    RemoteResourceRepository.stickerModulesData.observeForever(modulesObserver)
    viewModelScope.launch {
      loadModules()
    }
  }

  private suspend fun loadModules() {
    RemoteResourceRepository.stickerModulesData.value?.let { modules.emit(it) }
  }

  suspend fun scrollToModule(id: Int?) {
    if (id != null) {
      // Example: with module ids [5, 9] and id 9, index is 1 and page 1 is shown; an unknown id
      // skips the scroll but still sets scrollDone.
      val index = modules.value.indexOfFirst { it.id == id.toLong() }
      if (index != -1) {
        pagerState.scrollToPage(index)
      }
      scrollDone = true
    }
  }

  override fun onCleared() {
    super.onCleared()
    RemoteResourceRepository.stickerModulesData.removeObserver(modulesObserver)
    selectedId = -1L
    scrollDone = false
  }

}

/*
 * Holds the state of a theme preview and exposes each MutableStateFlow through a StateFlowWrapper.
 * Construction launches two ThemeResourceJob coroutines, with case indexes 0 and 1.
 * downloadResource suspends until the MaterialRepository callback delivers a Uri, then polls for
 * up to about two seconds until the record can be found by url. updateLockState reads the current
 * theme content and the download state, then derives the status shown for the resource.
 * updateState ends loading and hands themeResourceIds to a next step, or runs a fallback.
 * onCleared resets the shared ResourceItemStore so the next preview starts from INIT.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ThemePreviewViewModel : ViewModel() {
    var themeState = ThemePreviewState(null, null)

    /** The previewed theme's resources (set with the theme when the preview loads). */
    val resources get() = themeState.resources
    var started = false

    /** A control theme's control pack and phone wallpaper (control_theme_preview). */
    var themeResourceIds: ControlThemeResources = ControlThemeResources(null, null)

    val loadingFlow = MutableStateFlow(false)
    val loadingData = StateFlowWrapper(loadingFlow)

    val themeContentFlow = MutableStateFlow<ThemeContent?>(null)
    val themeContentData = StateFlowWrapper(themeContentFlow)

    val themeListFlow = MutableStateFlow(emptyList<String>())
    val themeListData = StateFlowWrapper(themeListFlow)

    /**
     * Passed unchanged to ResourceMapper.resolveStatus together with the lock type and the item
     * state.
     */
    var initState: LoadState2 = LoadState2.Init

    /**
     * Starts as free with item INIT; updateLockState replaces only the status field and keeps
     * item.
     */
    val resourceStateFlow = MutableStateFlow(ResourceUiState(ResourceStatus.RESOURCE_FREE, ResourceItemState.INIT))
    val resourceStateData = StateFlowWrapper(resourceStateFlow)

    init {
        viewModelScope.launch(block = ThemeResourceJob(this, null, 0))
        viewModelScope.launch(block = ThemeResourceJob(this, null, 1))
    }

    override fun onCleared() {
        // ResourceItemStore.state is shared outside this ViewModel, so it is reset here rather
        // than left at the last result.
        ResourceItemStore.state.value = ResourceItemState.INIT
    }

    suspend fun downloadResource(
        resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    ): Uri? {

        // Suspends until the download callback fires; the continuation resumes with whatever Uri
        // the callback passes.
        val uri = suspendCancellableCoroutine<Uri> { cont ->
            MaterialRepository.download(resource.id, resource.url) { uri -> cont.resume(uri) }
        }

        // Wait until the downloaded resource can be found by its url
        repeat(40) {
            // A null url is looked up as an empty string. There are 40 checks 50 ms apart, so
            // about 2 seconds pass before giving up.
            if (MaterialRepository.findByUrl(resource.url ?: "") != null) {
                return uri
            }
            delay(50)
        }

        // Reached only when none of the 40 lookups finds the record.
        throw IllegalStateException("Wallpaper resource was downloaded but not persisted")
    }

    /**
     * The control theme's downloads are done (ResourceLoadContinuation): the loading ends and the
     * mapped state (ThemeAppliedAction's next step, null on failure) goes on with the theme's
     * resources, else [fallback] runs.
     */
    fun updateState(state: Any?, fallback: () -> Unit) {
        // Loading is cleared first, so the spinner stops on both the success path and the fallback
        // path.
        loadingFlow.value = false
        // invoke returns Unit, which is non-null, so fallback runs only when state is null.
        @Suppress("UNCHECKED_CAST")
        (state as ((ControlThemeResources) -> Unit)?)?.invoke(themeResourceIds) ?: fallback()
    }

    suspend fun updateLockState() {
        // With no theme content loaded yet, the status is left as it is.
        val content = themeContentFlow.value ?: return

        val currentState = resourceStateFlow.value
        val resourceStatus = currentState.item
        val lockType = content.lockType

        // An ad counts only for AD-locked content that is not downloaded yet. For example, an AD
        // lock with item SUCCESS gives canShowAd false, so isAdUnlocked is false and the reward
        // check is skipped.
        val canShowAd = lockType == ResourceLockType.AD && resourceStatus != ResourceItemState.SUCCESS
        val isAdUnlocked = if (canShowAd) AdStyleManager.canShowRewardAds() else false
        val uiStatus =
            ResourceMapper.resolveStatus(initState, lockType, resourceStatus, isAdUnlocked, ResourceStatus.RESOURCE_FREE)
        resourceStateFlow.value = resourceStateFlow.value.copy(status = uiStatus)
    }
}

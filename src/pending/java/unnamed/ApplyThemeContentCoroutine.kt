/*
 * Builds a ThemeUploadCoroutine from the view model, download task and content, with null as its
 * fourth argument, and hands it to cx1.Q. If either step throws, the stack trace is printed,
 * loadingState is set to false and onDone is invoked. This method calls onDone only on that
 * failure path.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

class ApplyThemeContentCoroutine(
    val repository: WallpaperPackViewModel,
    val onDone: ActionTask,
    val source: ThemeDownloadTask,
    val content: ThemeContent,
) {
    suspend fun invokeSuspend() {
        try {
            val upload = ThemeUploadCoroutine(this.repository, this.source, this.content, null)
            cx1.Q(upload)
            return
        } catch (e: Exception) {
            e.printStackTrace()
            val loading = this.repository.loadingState
            loading.value = false
            this.onDone.invoke()
            return
        }
    }
}

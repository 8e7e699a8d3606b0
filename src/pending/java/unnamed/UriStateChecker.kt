/*
 * Sets flagState for a stored URI. A null URI sets it to true, and a popupQueue entry already
 * cached for id is used directly. Otherwise checkUriState runs on the IO dispatcher to work the
 * value out.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UriStateChecker(
    repository: DiyPreferenceManager,
    id: Int,
    uriState: MutableState<Uri?>,
    flagState: MutableState<Boolean>,
    context: Context
) {
    val uri = uriState.value
    if (uri == null) {
        flagState.value = true
        return
    }

    val cached = repository.popupQueue[id]
    if (cached == null) {
        withContext(Dispatchers.IO) {
            checkUriState(context, repository, id, uriState, flagState)
        }
    } else {
        flagState.value = cached
    }
}

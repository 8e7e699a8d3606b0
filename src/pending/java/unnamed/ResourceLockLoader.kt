/*
 * Works out a resource's lock state on the IO dispatcher and writes the result into the given
 * Compose state.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResourceLockLoader(
    private val resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    private val target: MutableState<Boolean?>
) {
    suspend fun load() {
        val r = withContext(Dispatchers.IO) {
            LockStateBlock(resource)
        }
        // The cast throws if the result is null or not a Boolean, and in that case the state is
        // left unchanged.
        target.value = r as Boolean
    }
}

/*
 * Refreshes the cached genius response in the config store, then parses the stored JSON into the
 * catalog.
 */
package unnamed

import com.google.gson.Gson
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun CoroutineScope.loadGeniusResp() {
    launch {
        // A failed refresh is caught, so the previously stored response is still loaded.
        runCatching {
            updateConfig(ConfigKeys.dataStore(App.context())) { preferences ->
                refreshGeniusResp(preferences)
            }
        }.exceptionOrNull()?.toString()

        val cacheMap = ConfigKeys.dataStore(App.context()).data.first()
        // Without a stored response the coroutine ends and the catalog is untouched; malformed
        // JSON is also caught and leaves the catalog as it was.
        val geniusRespString = cacheMap[ConfigKeys.GENIUS_RESP] ?: return@launch

        try {
            val geniusResp = Gson().fromJson(geniusRespString, Array<GeniusResp.GeniusRespItem>::class.java)
                .toList()
            GeniusCatalog.update(geniusResp, false)
        } catch (e: Exception) {
            e.toString()
        }
    }
}

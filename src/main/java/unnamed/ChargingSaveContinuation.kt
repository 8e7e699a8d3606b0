/*
 * Writes a charging save setting into the charging config DataStore in one edit transaction built
 * from the setting and the switch index.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting

class ChargingSaveContinuation(
    private val setting: ChargingSaveSetting,
    private val switchIndex: Int
) {

    suspend fun invokeSuspend() {
        val dataStore = DataStores.chargingConfigStore(AppContextHolder.getApplication())
        // The cast lets the coroutine object act as the edit transform, which DataStore applies as
        // one read-modify-write.
        @Suppress("UNCHECKED_CAST")
        dataStore.edit(ChargingSaveSettingCoroutine(setting, null, switchIndex) as suspend (MutablePreferences) -> Unit)
    }
}

package unnamed

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting

class ChargingSaveContinuation(
    private val setting: ChargingSaveSetting,
    private val switchIndex: Int
) {

    suspend fun invokeSuspend() {
        val dataStore = WidgetUtils3.getApplication().chargingConfigStore()
        // The settings are saved to the charging config store obtained from the application, with
        // switchIndex passed along.
        BitmapSlotBinder.runSave(dataStore, ChargingSaveSettingCoroutine(setting, null, switchIndex))
    }
}

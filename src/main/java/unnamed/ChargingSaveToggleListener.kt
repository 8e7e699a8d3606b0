/*
 * Flips the clicked view's selected state and mirrors it into the shared setting. Mode 0 drives
 * the open flag, and any other mode drives displayMusic and the player volume. Each click updates
 * the setting object in place, then saves a copy on the IO dispatcher.
 */
package unnamed

import android.view.View
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChargingSaveToggleListener(
    val setting: ChargingSaveSetting,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when (mode) {
            0 -> {
                v.isSelected = !v.isSelected
                setting.open = v.isSelected
                // The copy is taken after the in-place update, so the saved snapshot holds the
                // same new value.
                val newSetting = setting.copy(open = v.isSelected)
                OverlayController.launch(Dispatchers.IO) {
                    OverlayController.saveSetting(newSetting)
                }
            }

            else -> {
                v.isSelected = !v.isSelected
                // The volume goes to 1 when selected and 0 when not; with no player this step is
                // skipped but the flag still changes.
                OverlayController.player?.setVolume(if (v.isSelected) 1f else 0f)
                setting.displayMusic = v.isSelected
                val newSetting = setting.copy(displayMusic = v.isSelected)
                OverlayController.launch(Dispatchers.IO) {
                    OverlayController.saveSetting(newSetting)
                }
            }
        }
    }
}

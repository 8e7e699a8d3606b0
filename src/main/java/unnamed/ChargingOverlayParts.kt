package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting

/** What a charging animation shows: a picture or a video (UNKNOWN: nothing chosen yet). */
enum class ChargingResourceType {
    UNKNOWN,
    IMAGE,
    VIDEO,
}

/**
 * The button under a charging style: ordinal 1 applies it, 2 downloads it, the others unlock it
 * (paid or by an ad) first (ResourceActionHandler).
 */
enum class ChargingButtonStatus {
    RESOURCE_PAY,
    FREE,
    DOWNLOAD,
    RESOURCE_AD,
}

/**
 * The overlay's views that are looked up again after it is shown: the root, the battery label, the
 * time block (widget), the animation (sideView) and the settings button (header). PowerReceiver
 * writes the battery level into label; MainActivity re-anchors the four views on rotation.
 */
class WidgetViews(
    @JvmField val root: View,
    @JvmField val label: TextView,
    @JvmField val widget: View,
    @JvmField val sideView: View,
    @JvmField val header: View,
)

/** A tap on the overlay (kind 0) or on its close button (kind 1) removes it. */
class OverlayClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> OverlayController.hide()
            else -> OverlayController.hide()
        }
    }
}

/**
 * The overlay's settings button: a small menu under it that switches the charging animation off
 * and the sound on or off (ChargingSaveToggleListener modes 0 and 1), saved at once.
 */
class SettingClickListener(
    private val context: Context,
    private val setting: ChargingSaveSetting,
    private val anchor: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val content = LayoutInflater.from(context).inflate(R.layout.popup_charging_setting, null)
        val open = content.findViewById<TextView>(R.id.tv_charging_open)
        val music = content.findViewById<TextView>(R.id.tv_charging_music)
        open.isSelected = setting.open
        music.isSelected = setting.displayMusic
        open.setOnClickListener(ChargingSaveToggleListener(setting, 0))
        music.setOnClickListener(ChargingSaveToggleListener(setting, 1))
        val popup = PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        OverlayController.popupWindow = popup
        popup.showAsDropDown(anchor)
    }
}

/** Plays the charging video again from the start when the player reports an error. */
class ChargingPlayerListener(private val mediaItem: MediaItem) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        OverlayController.player?.apply {
            setMediaItem(mediaItem)
            prepare()
        }
    }
}

/** Gson's fromJson for a stored setting; null when the text is not that JSON. */
object GsonUtils {
    @JvmStatic
    fun <T> fromJson(type: Class<T>, gson: com.google.gson.Gson, json: String): T? =
        runCatching { gson.fromJson(json, type) }.getOrNull()
}

/*
 * Draws a control-centre status bar as one right-aligned row: signal icon, Wi-Fi icon, battery
 * percentage text, battery icon. On each composition, render reads the current signal, Wi-Fi and
 * battery levels from system services and turns them into string keys. It then looks those keys up
 * either in StatusBarIcons' white or black preset maps or in the theme's own image maps. Every
 * level reader falls back to a bounded value, so a missing service value never leaves the key
 * range.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.telephony.TelephonyManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalsaren.worldroid.control.entity.ControlStatusBarAppearanceEntity
import com.dalsaren.worldroid.control.entity.ControlStatusBarEntity
import com.dalsaren.worldroid.control.entity.ControlStatusBarPresetStyle
import com.dalsaren.worldroid.control.entity.ControlTextStyleEntity

/** A preset status bar's icons by level ("0".. up) and its battery text style (StatusBarIcons). */
class ControlStatusBarPresetSpec(
    @JvmField val signalIcons: Map<String, Int>,
    @JvmField val wifiIcons: Map<String, Int>,
    @JvmField val batteryIcons: Map<String, Int>,
    @JvmField val textStyle: ControlTextStyleEntity,
)

/**
 * The status bar a control-centre theme draws at the top of its panel: signal, Wi-Fi and battery
 * at their current levels, with the battery percentage, in a preset (white or black) look or the
 * theme's own images.
 */
object StatusBarContent {

    /**
     * Levels are read directly in composition, not remembered or observed, so the bar only changes
     * when something else recomposes it.
     */
    @JvmStatic
    @Composable
    fun render(statusBar: ControlStatusBarEntity, scale: Double, modifier: Modifier) {
        val context = LocalContext.current
        val signal = signalLevel(context).toString()
        val wifi = wifiLevel(context).toString()
        val percent = batteryPercent(context)
        // Maps 0..100 to keys "0".."4": 24 gives 0, 60 gives 2 and 100 gives 4.
        val battery = (percent / 25).coerceIn(0, 4).toString()
        // Every icon is 18 by 14 dp times scale; scale 1.5 gives 27 by 21 dp.
        val icon = Modifier.size((18 * scale).dp, (14 * scale).dp)
        // Items sit 4 dp times scale apart and are packed to the end of the row.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy((4 * scale).dp, Alignment.End), verticalAlignment = Alignment.CenterVertically) {
            when (val look = statusBar.appearance) {
                is ControlStatusBarAppearanceEntity.Preset -> {
                    // Any style other than BLACK, including any added later, uses the white icons.
                    val spec = if (look.style == ControlStatusBarPresetStyle.BLACK) StatusBarIcons.blackIcons else StatusBarIcons.whiteIcons
                    // A level with no entry in the preset map draws no image, and the other items
                    // close up the gap.
                    spec.signalIcons[signal]?.let { Image(painterResource(it), null, icon) }
                    spec.wifiIcons[wifi]?.let { Image(painterResource(it), null, icon) }
                    // Preset text gets no end padding.
                    BatteryText(percent, spec.textStyle, 0, scale)
                    spec.batteryIcons[battery]?.let { Image(painterResource(it), null, icon) }
                }
                is ControlStatusBarAppearanceEntity.Custom -> {
                    // A missing image for the level is passed on as null.
                    ControlImage(look.signalImages[signal], icon)
                    ControlImage(look.wifiImages[wifi], icon)
                    // The custom theme sets its own text style and end padding, which is scaled
                    // like the icons.
                    BatteryText(percent, look.batteryTextStyle, look.batteryTextPadding, scale)
                    ControlImage(look.batteryImages[battery], icon)
                }
            }
        }
    }

    @Composable
    private fun BatteryText(percent: Int, style: ControlTextStyleEntity, padding: Int, scale: Double) {
        // A color string that parseColor rejects, such as an empty or malformed one, falls back to
        // white instead of throwing.
        val color = runCatching { Color(android.graphics.Color.parseColor(style.textColor)) }.getOrDefault(Color.White)
        Text("$percent%", Modifier.padding(end = (padding * scale).dp), color = color, fontSize = (style.fontSize * scale).sp)
    }

    /** 0..3 from the phone's signal strength; 0 without a SIM or the permission to read it. */
    private fun signalLevel(context: Context): Int = runCatching {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).signalStrength?.level ?: 0
    }.getOrDefault(0).coerceIn(0, 3)

    /** 0..3 from the connected Wi-Fi's strength; 0 when Wi-Fi is off. */
    private fun wifiLevel(context: Context): Int = runCatching {
        // Read from the application context; any failure, including a missing permission, yields 0
        // through runCatching.
        @Suppress("DEPRECATION")
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        if (wifi.isWifiEnabled) WifiManager.calculateSignalLevel(wifi.connectionInfo.rssi, 4) else 0
    }.getOrDefault(0)

    /**
     * Any value BatteryManager reports below 0 becomes 0 and any above 100 becomes 100, so the
     * text never shows an out-of-range percentage.
     */
    private fun batteryPercent(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            .coerceIn(0, 100)
}

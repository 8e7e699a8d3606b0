/*
 * Draws each control-centre theme entity as a tile by matching its concrete type. It reads live
 * device state through DeviceStates to pick a key into the entity's state images and styles, and
 * turns taps into actions or Intents sent to the panel's ControlContext. Reading context.revision
 * during composition ties every tile's redraw to that counter. StateTile, LevelTile and MediaTile
 * lay out the richer tiles, and ControlImage decodes theme files and caches them per path. When
 * enabled is false no input modifiers are attached, so tiles still draw but ignore touches.
 */
package unnamed

import android.accessibilityservice.AccessibilityService
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.provider.AlarmClock
import android.provider.MediaStore
import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.control.entity.AlarmEntity
import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import com.dalsaren.worldroid.control.entity.BrightnessEntity
import com.dalsaren.worldroid.control.entity.CalculatorEntity
import com.dalsaren.worldroid.control.entity.CameraEntity
import com.dalsaren.worldroid.control.entity.ConnectivityControlItemEntity
import com.dalsaren.worldroid.control.entity.ControlTextStyleEntity
import com.dalsaren.worldroid.control.entity.DecorationEntity
import com.dalsaren.worldroid.control.entity.FlashlightEntity
import com.dalsaren.worldroid.control.entity.FocusControlItemEntity
import com.dalsaren.worldroid.control.entity.MediaControlItemEntity
import com.dalsaren.worldroid.control.entity.QuickSettingsEntity
import com.dalsaren.worldroid.control.entity.RingModeEntity
import com.dalsaren.worldroid.control.entity.RotationLockEntity
import com.dalsaren.worldroid.control.entity.ScreenshotEntity
import com.dalsaren.worldroid.control.entity.SystemSettingsEntity
import com.dalsaren.worldroid.control.entity.VolumeEntity

/**
 * One tile of the control-centre grid, drawn from its theme entity: the image or style of its
 * current device state ("1" on, "0" off; the ringer's mode number), and what a tap does, sent to
 * the panel's ControlContext. Tiles are named by their type for accessibility.
 */
object ControlItemComposable {

    @JvmStatic
    @Composable
    fun render(entity: BaseControlItemEntity, density: Double, context: ControlContext, modifier: Modifier, enabled: Boolean) {
        // The Android Context is used only to query system services and settings; the panel's
        // ControlContext, confusingly named context, receives the actions.
        val android = LocalContext.current
        // Read so that a tile shows the device state again after each tap on the panel.
        context.revision.intValue
        // Every branch builds on this modifier, so every tile, including the empty fallback Box,
        // is announced by its type name.
        val tile = modifier.semantics { contentDescription = entity.typeName }
        when (entity) {
            is ConnectivityControlItemEntity -> {
                // Example: Wi-Fi enabled gives on = true, key "1", and so stateImages["1"] and
                // stateStyles["1"].
                val on = DeviceStates.isOn(android, entity.connectivityType)
                val key = if (on) "1" else "0"
                // The event carries only the type; the tile itself changes nothing and shows the
                // new state only when the handler bumps revision.
                val click = tapModifier(enabled) { context.send(ConnectivityEvent(entity.connectivityType)) }
                // A key missing from both maps yields null image and null style, which StateTile
                // draws as an empty box.
                StateTile(entity.stateImages[key], entity.stateStyles[key], connectivityLabel(entity.connectivityType, on), entity.textStyle, density, tile.then(click))
            }
            is QuickSettingsEntity -> Box(tile) {
                // The background is drawn first so the child buttons in the Row sit on top of it.
                ControlImage(entity.background, Modifier.fillMaxSize())
                Row(Modifier.fillMaxSize().padding(4.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                    // Each child gets an equal share of the width through weight(1f), in list
                    // order; with no children only the background shows.
                    for (child in entity.children) {
                        // Each child queries its own connectivity state, independently of the
                        // parent entity.
                        val key = if (DeviceStates.isOn(android, child.connectivityType)) "1" else "0"
                        Box(
                            Modifier.weight(1f).fillMaxHeight().semantics { contentDescription = child.typeName }
                                .then(tapModifier(enabled) { context.send(ConnectivityEvent(child.connectivityType)) })
                        ) { ControlImage(child.stateImages[key], Modifier.fillMaxSize()) }
                    }
                }
            }
            is FocusControlItemEntity -> {
                // Do Not Disturb counts as on for any interruption filter stricter than "all"; see
                // doNotDisturbOn.
                val key = if (DeviceStates.doNotDisturbOn(android)) "1" else "0"
                // The label comes from string resources chosen by state, not from the theme's
                // texts.
                val label = stringResource(if (key == "1") R.string.control_focus_on else R.string.control_focus_off)
                StateTile(entity.stateImages[key], entity.stateStyles[key], label, entity.textStyle, density,
                    tile.then(tapModifier(enabled) { context.send(ToggleDoNotDisturbAction) }))
            }
            is FlashlightEntity -> FlashlightTiles.FlashlightTile(entity, context, tile)
            is RingModeEntity -> ControlImage(entity.stateImages[DeviceStates.ringerMode(android).toString()],
                tile.then(tapModifier(enabled) { context.send(CycleRingerModeAction) }))
            is RotationLockEntity -> ControlImage(entity.stateImages[if (DeviceStates.rotationLocked(android)) "1" else "0"],
                tile.then(tapModifier(enabled) { context.send(ToggleAutoRotateAction) }))
            is VolumeEntity -> LevelTile(entity.background, entity.foreground, entity.icon, DeviceStates.musicVolume(android), enabled, tile) {
                // `it` is the level LevelTile computes from the touch position, 0 at the bottom
                // edge and 1 at the top; it is sent as computed, without clamping.
                context.send(SetVolumeAction(it))
            }
            is BrightnessEntity -> LevelTile(entity.background, entity.foreground, entity.icon, DeviceStates.brightness(android), enabled, tile) {
                // Same level convention as volume; the brightness action receives the fraction,
                // not a 0–255 value.
                context.send(SetBrightnessAction(it))
            }
            is MediaControlItemEntity -> MediaTile(entity, context, enabled, tile)
            is CameraEntity -> ControlImage(entity.image, tile.then(tapModifier(enabled) { context.send(Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)) }))
            is AlarmEntity -> ControlImage(entity.image, tile.then(tapModifier(enabled) { context.send(Intent(AlarmClock.ACTION_SHOW_ALARMS)) }))
            is CalculatorEntity -> ControlImage(entity.image, tile.then(tapModifier(enabled) {
                // makeMainSelectorActivity builds a launcher intent for whichever app handles the
                // calculator category, instead of naming one app.
                context.send(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR))
            }))
            is SystemSettingsEntity -> ControlImage(entity.image, tile.then(tapModifier(enabled) { context.send(Intent(Settings.ACTION_SETTINGS)) }))
            is ScreenshotEntity -> ControlImage(entity.image, tile.then(tapModifier(enabled) {
                // The screenshot is only wrapped as a GlobalAction here; an AccessibilityService
                // must perform it.
                context.send(GlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT))
            }))
            is DecorationEntity -> ControlImage(entity.image, tile)
            else -> Box(tile)
        }
    }

    /**
     * When disabled, a plain Modifier is returned, so the caller's then() adds nothing and onTap
     * never runs.
     */
    private fun tapModifier(enabled: Boolean, onTap: () -> Unit): Modifier =
        if (enabled) Modifier.clickable(onClick = onTap) else Modifier

    /**
     * Only the mobile data label depends on state; Wi-Fi, Bluetooth and airplane show the same
     * text whether on or off.
     */
    @Composable
    private fun connectivityLabel(type: ConnectivityType, on: Boolean): String = stringResource(
        when (type) {
            ConnectivityType.WIFI -> R.string.control_wifi
            ConnectivityType.BLUETOOTH -> R.string.control_bluetooth
            ConnectivityType.MOBILE_DATA -> if (on) R.string.control_mobile_connected else R.string.control_mobile_disconnected
            ConnectivityType.AIRPLANE -> R.string.control_airplane
        }
    )

    /** A small tile shows its state image; a large one its state style (background, icon, text). */
    @Composable
    private fun StateTile(
        image: String?,
        style: com.dalsaren.worldroid.control.entity.ControlStateStyleEntity?,
        label: String,
        textStyle: ControlTextStyleEntity,
        density: Double,
        modifier: Modifier,
    ) {
        // A state image takes precedence over a state style even when both exist; with neither,
        // ControlImage(null) leaves an empty box of the tile's size.
        if (image != null || style == null) {
            ControlImage(image, modifier)
            return
        }
        Box(modifier) {
            ControlImage(style.background, Modifier.fillMaxSize())
            Row(Modifier.fillMaxSize().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon scales with density: at density 1.5 it is 42dp.
                ControlImage(style.icon, Modifier.size((28 * density).dp))
                // The text colour is the state style's textColor, or the entity's textStyle colour
                // when that is empty; a fontSize of 12 at density 1.5 gives 18sp.
                Text(
                    label,
                    Modifier.padding(start = 6.dp),
                    color = parseColor(style.textColor.ifEmpty { textStyle.textColor }),
                    fontSize = (textStyle.fontSize * density).sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }

    /** A vertical level (volume, brightness): filled to level; a tap or a drag sets the level at that height. */
    @Composable
    private fun LevelTile(
        background: String?,
        foreground: String?,
        icon: String?,
        level: Float,
        enabled: Boolean,
        modifier: Modifier,
        onLevel: (Float) -> Unit,
    ) {
        // Pointer y grows downward, so the level is inverted: a tap at y = 150 on a 200px-tall
        // tile gives 1 - 0.75 = 0.25.
        val input = if (enabled) {
            Modifier.pointerInput(Unit) {
                detectTapGestures { offset -> onLevel(1f - offset.y / size.height) }
            }.pointerInput(Unit) {
                // Each drag move reports its absolute position, and the drag amount is ignored, so
                // the level follows the finger, not the distance moved.
                detectVerticalDragGestures { change, _ -> onLevel(1f - change.position.y / size.height) }
            }
        } else {
            Modifier
        }
        // Clipping comes before the background, so both the translucent backdrop and the fill
        // follow the rounded corners. BottomCenter alignment makes the fill grow upward from the
        // bottom.
        Box(modifier.clip(RoundedCornerShape(16.dp)).background(Color(0x33FFFFFF)).then(input), contentAlignment = Alignment.BottomCenter) {
            ControlImage(background, Modifier.fillMaxSize())
            // The fill takes the clamped level as a fraction of the height; level 0.6 fills the
            // lower 60%.
            Box(Modifier.fillMaxWidth().fillMaxHeight(level.coerceIn(0f, 1f)).background(Color(0xCCFFFFFF))) {
                ControlImage(foreground, Modifier.fillMaxSize())
            }
            // The icon is drawn last so it stays visible over the fill, at the bottom centre.
            ControlImage(icon, Modifier.padding(8.dp).size(24.dp))
        }
    }

    /** The media card: the playing track from MediaSessionState and its three buttons. */
    @Composable
    private fun MediaTile(entity: MediaControlItemEntity, context: ControlContext, enabled: Boolean, modifier: Modifier) {
        // collectAsState recomposes the card whenever MediaSessionState publishes a new display
        // state.
        val media by MediaSessionState.displayStateFlow.collectAsState()
        val state = media as ControlMediaState
        Box(modifier) {
            ControlImage(entity.background, Modifier.fillMaxSize())
            Column(Modifier.fillMaxSize().padding(10.dp), verticalArrangement = Arrangement.SpaceBetween) {
                // A blank title or artist falls back to the theme's placeholder text. Font sizes
                // here are not multiplied by density, unlike StateTile.
                Text(state.title.ifBlank { entity.musicText }, color = parseColor(entity.musicStyle.textColor), fontSize = entity.musicStyle.fontSize.sp, maxLines = 1)
                Text(state.artist.ifBlank { entity.singerText }, color = parseColor(entity.singerStyle.textColor), fontSize = entity.singerStyle.fontSize.sp, maxLines = 1)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    ControlImage(entity.previous, Modifier.size(28.dp).then(tapModifier(enabled) { context.send(PreviousTrackAction) }))
                    // Only the icon depends on playing; the same PlayPauseAction is sent in both
                    // states.
                    ControlImage(if (state.playing) entity.pause else entity.play, Modifier.size(28.dp).then(tapModifier(enabled) { context.send(PlayPauseAction) }))
                    ControlImage(entity.next, Modifier.size(28.dp).then(tapModifier(enabled) { context.send(NextTrackAction) }))
                }
            }
        }
    }

    /**
     * Any text that Android's parseColor rejects makes the colour white instead of throwing.
     */
    private fun parseColor(text: String): Color =
        runCatching { Color(android.graphics.Color.parseColor(text)) }.getOrDefault(Color.White)
}

/** The device states the tiles show. */
object DeviceStates {
    /**
     * Any exception (a missing service, a null Bluetooth adapter, a denied permission) is caught,
     * and the state reads as off.
     */
    fun isOn(context: Context, type: ConnectivityType): Boolean = runCatching {
        when (type) {
            ConnectivityType.WIFI -> (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
            ConnectivityType.BLUETOOTH -> (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.isEnabled
            // Airplane mode is on when the global setting equals 1; an unset setting defaults to
            // 0, so it reads off.
            ConnectivityType.AIRPLANE -> Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 1
            ConnectivityType.MOBILE_DATA -> (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let {
                // Mobile data counts as on only when the active network uses cellular transport,
                // so enabled data behind an active Wi-Fi connection reads off.
                it.getNetworkCapabilities(it.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            }
        }
    }.getOrDefault(false)

    /**
     * Filter values above ALL (priority, none, alarms) mean Do Not Disturb; UNKNOWN, which is
     * below ALL, reads as off.
     */
    fun doNotDisturbOn(context: Context): Boolean =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).currentInterruptionFilter >
            NotificationManager.INTERRUPTION_FILTER_ALL

    /**
     * The ringer mode is 0 silent, 1 vibrate or 2 normal, and its string form is the key into
     * RingModeEntity.stateImages.
     */
    fun ringerMode(context: Context): Int = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode

    /**
     * Rotation is locked when accelerometer rotation is 0; an unset value defaults to 1, which
     * reads as unlocked.
     */
    fun rotationLocked(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1) == 0

    fun musicVolume(context: Context): Float {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Example: volume 6 of a maximum of 15 gives 0.4; a maximum of 0 returns 0 instead of
        // dividing by zero.
        return if (max > 0) audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max else 0f
    }

    /**
     * The 0–255 setting becomes a fraction; an unset value defaults to 128, about 0.5.
     */
    fun brightness(context: Context): Float =
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f
}

/** An image file of the theme, or nothing when the path is null or unreadable. */
@Composable
fun ControlImage(path: String?, modifier: Modifier) {
    // The decode runs once per path and is reused across recompositions; decodeFile returns null
    // for unreadable files, and runCatching turns any exception into null too.
    val bitmap = remember(path) { path?.let { runCatching { BitmapFactory.decodeFile(it) }.getOrNull() } }
    if (bitmap != null) {
        // Crop fills the whole box, keeps the aspect ratio and cuts off any overflow; no content
        // description is set because the tile's semantics supply one.
        Image(bitmap.asImageBitmap(), null, modifier, contentScale = ContentScale.Crop)
    } else {
        // The empty Box still applies the modifier, so size, accessibility name and tap handling
        // remain when the image is missing.
        Box(modifier)
    }
}

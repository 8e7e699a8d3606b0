/*
 * Builds and tears down a full-screen charging overlay window that shows an image or a video, an
 * optional Lottie animation read from a file, the battery percentage, and a clock and date, all
 * driven by a ChargingSaveSetting. show() inflates the layout, fills it from the setting, attaches
 * it through the cached WindowManager and sets visibleState; hide() dismisses the popup, stops the
 * player, detaches the view and clears the stored setting. show() relies on hide() to reset state
 * before it rebuilds. showIfEnabled() reads the setting JSON from DataStore through loadSetting()
 * and switches to the main thread before it calls show(). All of this state lives in one singleton
 * that every caller shares.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextClock
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.ui.charging.receiver.PowerReceiver
import java.io.File
import java.io.FileInputStream
import java.lang.ref.SoftReference
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal object OverlayController : CoroutineScope {

    /**
     * Cached from the context of the first show() call; hide() uses it for removeView, and while
     * it is still null hide() detaches nothing.
     */
    private var windowManager: WindowManager? = null
    /**
     * The views are held softly. If the reference has been cleared, or the overlay is not visible
     * (a failed addView attached nothing), hide() skips removeView and only resets the state.
     */
    @JvmField
    var overlayRef: SoftReference<WidgetViews>? = null

    /**
     * The setting currently on screen; hide() sets it back to null, so the next show() always
     * fails the equality check and rebuilds the overlay.
     */
    private var chargingSetting: ChargingSaveSetting? = null
    internal var powerReceiver: PowerReceiver? = null
    /**
     * registerReceiver2() sets this before it registers and never clears it, so every later call
     * returns early.
     */
    internal var receiverRegistered = false
    /**
     * When set, hide() dismisses this popup and sets the field back to null.
     */
    @JvmField
    var popupWindow: PopupWindow? = null
    /**
     * A new player is built on each VIDEO show(); hide() stops and releases it.
     */
    var player: ExoPlayer? = null

    /**
     * This becomes true only after addView has returned and goes false in hide(); observers read
     * it through the read-only visibleFlow.
     */
    private val visibleState = MutableStateFlow(false)
    @JvmField
    val visibleFlow: StateFlow<Boolean> = visibleState.asStateFlow()

    /**
     * hide() resets this to 1, which is also its starting value.
     */
    @JvmField
    var orientationState = 1
    /**
     * The getter builds a new SupervisorJob on each access, so each coroutine launched in this
     * scope gets its own parent job on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()


    /**
     * showClose chooses between the close button and the settings button. The method touches views
     * and the WindowManager, so callers run it on the main thread, as showIfEnabled() does.
     */
    fun show(context: Context, setting: ChargingSaveSetting, showClose: Boolean) {
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        // Any setting that differs from the stored one, including when none is stored, runs hide()
        // first, and so does any setting while the overlay is hidden (a failed addView leaves its
        // player behind). An equal setting while the overlay is visible returns below without
        // rebuilding it.
        if (!setting.equals(chargingSetting) || !visibleState.value) {
            hide()
        }
        // After hide() this is false, so the method returns here only when the setting is equal
        // and the overlay is still visible.
        if (visibleState.value) {
            return
        }
        chargingSetting = setting

        val overlayView =
            LayoutInflater.from(context).inflate(R.layout.window_charging_aniamtion, null)
        overlayView.setOnClickListener(OverlayClickListener(0))

        val playerView: PlayerView = overlayView.findViewById(R.id.player_view)
        val ivContent: ImageView = overlayView.findViewById(R.id.iv_content)
        val lottieView: LottieAnimationView = overlayView.findViewById(R.id.lottie_view)
        val ivSetting: ImageView = overlayView.findViewById(R.id.iv_setting)
        val llTime: LinearLayout = overlayView.findViewById(R.id.ll_time)
        val tvTime: TextClock = overlayView.findViewById(R.id.tv_time)
        val tvDate: TextClock = overlayView.findViewById(R.id.tv_date)
        val tvBattery: TextView = overlayView.findViewById(R.id.tv_battery)

        val ivClose: ImageView = overlayView.findViewById(R.id.iv_close)
        if (showClose) {
            ivClose.setVisibility(View.VISIBLE)
            ivClose.setOnClickListener(OverlayClickListener(1))
        } else {
            ivClose.setVisibility(View.GONE)
        }

        var fontTypeface: Typeface? = null
        // The font is looked up by name in ALL_FONTS; if there is no name or no match,
        // fontTypeface stays null and every text view keeps the typeface from its layout.
        setting.font?.let {
            val fontInfo = CommonFontRegistry.ALL_FONTS.firstOrNull { f -> f.name == it }
            if (fontInfo != null) {
                fontTypeface = FontLoader.loadFont(context, fontInfo.fontResId)
            }
        }

        val styleJsonPath = setting.styleJsonPath
        // The battery text appears only when a style path is set. If the path points to a missing
        // file, the animation is skipped but the battery text still shows.
        if (styleJsonPath == null) {
            tvBattery.setVisibility(View.GONE)
        } else {
            val filePath = File(styleJsonPath)
            if (filePath.exists()) {
                lottieView.setAnimation(FileInputStream(filePath), filePath.absolutePath)
            }
            val batteryManager =
                context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // The capacity is a whole percentage, so a reading of 57 is shown as "57%".
            val batteryPct = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            tvBattery.text = "$batteryPct%"
            fontTypeface?.let {
                tvBattery.setTypeface(it)
            }
            tvBattery.visibility = View.VISIBLE
        }

        if (showClose) {
            ivSetting.setVisibility(View.GONE)
        } else {
            ivSetting.setOnClickListener(SettingClickListener(context, setting, ivSetting))
            ivSetting.setVisibility(View.VISIBLE)
        }

        // Any exception while the media is set up is printed and swallowed, so the overlay is
        // still attached with its clock and battery.
        try {
            val uri = Uri.parse(setting.resourcePath ?: "")
            when (setting.resourceType) {
                ChargingResourceType.IMAGE -> {
                    ivContent.setVisibility(View.VISIBLE)
                    playerView.setVisibility(View.GONE)
                    // The image is decoded down to the screen size to limit memory; a null bitmap
                    // leaves ivContent without an image.
                    val (screenWidth, screenHeight) = Flows.getScreenSize(context)
                    val bitmap = ResultUtils.loadSampledBitmap(
                        uri, context, screenWidth, screenHeight
                    )
                    bitmap?.let {
                        ivContent.setImageBitmap(bitmap)
                    }
                }

                ChargingResourceType.VIDEO -> {
                    ivContent.setVisibility(View.GONE)
                    playerView.setVisibility(View.VISIBLE)
                    // The four values are minimum buffer 1000 ms, maximum buffer 3000 ms, 1000 ms
                    // buffered before playback starts, and 1000 ms after a rebuffer.
                    val loadControl = DefaultLoadControl.Builder()
                        .setBufferDurationsMs(1000, 3000, 1000, 1000)
                        .build()
                    player = ExoPlayer.Builder(context).setLoadControl(loadControl).build()
                    player?.apply {
                        playerView.setPlayer(this)
                        playerView.useController = false
                        val mediaItem = MediaItem.fromUri(uri)
                        setMediaItem(mediaItem)
                        playWhenReady = true
                        // When displayMusic is false the video plays muted.
                        volume = if (setting.displayMusic) 1f else 0f
                        // REPEAT_MODE_ONE replays the single item without end; REPEAT_MODE_OFF
                        // stops at the end.
                        repeatMode = if (setting.animationLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                        addListener(ChargingPlayerListener(mediaItem))
                        prepare()
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When isDarkColor is true the time, date and battery text use R.color.white; otherwise
        // they use color_333333.
        val colorRes = if (setting.isDarkColor) {
            context.resources.getColor(R.color.white, null)
        } else {
            context.resources.getColor(R.color.color_333333, null)
        }
        tvTime.setTextColor(colorRes)
        tvDate.setTextColor(colorRes)
        tvBattery.setTextColor(colorRes)

        // setTextSize(float) is in sp, so the font named "StretchProBasic" gets 48/13.8 and every
        // other font gets 80/23.
        if (setting.font == "StretchProBasic") {
            tvTime.setTextSize(48f)
            tvDate.setTextSize(13.8f)
        } else {
            tvTime.setTextSize(80f)
            tvDate.setTextSize(23f)
        }

        if (setting.showTime) {
            tvTime.setVisibility(View.VISIBLE)
            tvDate.setVisibility(View.VISIBLE)
            fontTypeface?.let {
                tvTime.setTypeface(it)
                tvDate.setTypeface(it)
            }
        } else {
            tvTime.setVisibility(View.GONE)
            tvDate.setVisibility(View.GONE)
        }

        // The window is a full-screen application overlay. FLAG_KEEP_SCREEN_ON keeps the display
        // awake while the window is attached, and FLAG_SECURE blocks screenshots of it.
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SECURE),
            PixelFormat.TRANSPARENT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
        layoutParams.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // The current activity is switched to full-sensor rotation while the overlay is shown;
        // hide() sets it back to portrait.
        val activityRef = ActivityCallbacks.current
        activityRef?.get()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)

        // The reference is stored before addView. If addView throws, visibleState stays false, and
        // the next hide() skips removeView and just clears the reference.
        overlayRef = SoftReference(
            WidgetViews(
                overlayView,
                tvBattery,
                Objects.requireNonNull(llTime),
                Objects.requireNonNull(lottieView),
                Objects.requireNonNull(ivSetting)
            )
        )
        windowManager?.addView(overlayView, layoutParams)
        visibleState.value = true
    }

    /**
     * The receiver is registered on the application context for power connect, disconnect and
     * battery changes, and one PowerReceiver instance is reused.
     */
    fun registerReceiver2() {
        if (receiverRegistered) {
            return
        }
        receiverRegistered = true
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        if (powerReceiver == null) {
            powerReceiver = PowerReceiver()
        }
        AppContextHolder.getApplication().registerReceiver(powerReceiver, intentFilter)
    }

    /**
     * hide() can run while nothing is shown, because each step skips null fields; show() calls it
     * before every rebuild.
     */
    fun hide() {
        ActivityCallbacks.current?.get()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // The settings menu belongs to the overlay window and goes with it.
        popupWindow?.dismiss()
        popupWindow = null
        player?.stop()
        player?.release()

        // removeView runs only when the overlay is visible and the soft reference still holds the
        // views.
        if (visibleState.value) overlayRef?.get()?.apply {
            windowManager?.removeView(root)
        }
        orientationState = 1
        overlayRef?.clear()
        overlayRef = null
        chargingSetting = null
        visibleState.value = false
    }

    /**
     * This returns without showing anything when no setting is stored or when its open flag is
     * false.
     */
    suspend fun showIfEnabled(context: Context) {
        val setting = loadSetting() ?: return
        if (!setting.open) return
        withContext(Dispatchers.Main) { show(context, setting, false) }
    }

    /**
     * It reads only the first emission of the store. It returns null if the flow is empty or the
     * key is absent; otherwise it parses the JSON into a ChargingSaveSetting.
     */
    suspend fun loadSetting(): ChargingSaveSetting? {
        val prefs = DataStores.chargingConfigStore(
            AppContextHolder.getApplication()
        ).data.firstOrNull()
        val settingJson = prefs?.get(DataStores.CHARGING_SETTING_KEY)
        if (settingJson != null) {
            return GsonUtils.fromJson(
                ChargingSaveSetting::class.java,
                Gson(),
                settingJson
            )
        }
        return null
    }

    /** Stores setting as the charging setting (the overlay's settings menu saves its switches here). */
    suspend fun saveSetting(setting: ChargingSaveSetting) {
        ChargingSaveContinuation(setting, 0).invokeSuspend()
    }
}

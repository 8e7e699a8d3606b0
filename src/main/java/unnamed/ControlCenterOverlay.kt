package unnamed

import android.accessibilityservice.AccessibilityService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.control.entity.ControlModel

/**
 * The control centre's windows, owned by ControlCenterAccessibilityService: a thin strip along the
 * top edge that DragTouchListener watches, and the panel (ControlPreview.ControlContent in a ComposeView)
 * that a pull or a tap opens over the current app. Taps on the panel's tiles arrive through
 * controlContext: device actions go to DeviceActionHandler, connectivity tiles and app shortcuts
 * are handled here.
 */
class ControlCenterOverlay(@JvmField val service: AccessibilityService) {
    @JvmField
    val context: Context = service

    @JvmField
    val screenState = ScreenState()

    @JvmField
    val requestState = PanelRequest()

    @JvmField
    val stateHolder = ControlPanelStateHolder()

    private val windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val owner = OverlayOwner()
    private var trigger: View? = null
    private var panel: FrameLayout? = null

    /** Brightness without the write-settings grant falls back here and asks for the grant, as the
     * handler itself does for rotation; other device actions that cannot be done are left alone. */
    private val actionHandler: DeviceActionHandler = DeviceActionHandler(service, { action: ControlAction ->
        if (action is SetBrightnessAction) actionHandler.handle(RequestPermissionAction(SpecialPermission.WRITE_SETTINGS))
    }, { animateClose(null) })

    @JvmField
    val controlContext = ControlContext { onTileEvent(it) }

    fun dpToPx(dp: Int): Float = dp * context.resources.displayMetrics.density

    /** Adds the pull-down strip along the top edge. */
    fun attachTrigger() {
        if (trigger != null) return
        owner.start()
        val strip = View(context)
        strip.setOnTouchListener(DragTouchListener(this))
        val params = overlayParams(WindowManager.LayoutParams.MATCH_PARENT, dpToPx(24).toInt())
        params.gravity = Gravity.TOP
        windowManager.addView(strip, params)
        trigger = strip
    }

    /** Removes both windows. */
    fun detach() {
        animateClose(null)
        trigger?.let { runCatching { windowManager.removeView(it) } }
        trigger = null
        owner.stop()
    }

    /** Loads the theme in folderPath for the next opening; a broken theme leaves none. */
    fun requestLoad(folderPath: String) {
        requestState.pending = folderPath
        requestState.model = ControlModelLoader.loadModel(folderPath)
    }

    fun processEvent(event: InputEvent2) {
        when (event) {
            is TapEvent -> expand(true, true)
            is Gesture -> if (requestState.model == null) {
                return
            } else if (event.settleOpen == true) {
                stateHolder.state = PanelState.SettlingOpen
                stateHolder.settling = true
                expand(true, true)
            } else {
                follow(event.progress)
            }
        }
    }

    /** Opens the panel fully with the requested theme (nothing without one or with the screen off). */
    fun expand(animate: Boolean, userInitiated: Boolean) {
        val model = requestState.model ?: return
        if (!screenState.screenOn && !userInitiated) return
        attachPanel(model)
        panel?.apply {
            alpha = 1f
            translationY = 0f
        }
        stateHolder.state = PanelState.Open
        stateHolder.settling = false
    }

    /** Adds the panel window showing model, if it is not showing yet. */
    fun attachPanel(model: ControlModel) {
        if (panel != null) return
        val composeView = ComposeView(context)
        composeView.setContent {
            // Over the dimmed screen, a tap outside the tiles closes the panel.
            Box(Modifier.fillMaxSize().background(Color(0x99000000)).clickable { animateClose(null) }) {
                ControlPreview.ControlContent(model, Modifier.fillMaxSize(), controlContext, highlighted = true, interactive = true)
            }
        }
        val root = FrameLayout(context)
        root.setViewTreeLifecycleOwner(owner)
        root.setViewTreeSavedStateRegistryOwner(owner)
        root.addView(composeView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        windowManager.addView(root, overlayParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT))
        panel = root
    }

    /** Closes the panel, then runs onEnd. */
    fun animateClose(onEnd: (() -> Unit)?) {
        panel?.let { runCatching { windowManager.removeView(it) } }
        panel = null
        stateHolder.state = PanelState.Closed
        stateHolder.settling = false
        onEnd?.invoke()
    }

    /** The panel follows a pull: it slides down from the top and fades in with progress 0..1. */
    private fun follow(progress: Float) {
        val model = requestState.model ?: return
        attachPanel(model)
        stateHolder.state = PanelState.Dragging
        panel?.apply {
            alpha = progress
            translationY = -(1f - progress) * context.resources.displayMetrics.heightPixels
        }
    }

    private fun onTileEvent(event: Any) {
        when (event) {
            is ControlAction -> actionHandler.handle(event)
            is ConnectivityEvent -> toggleConnectivity(event.type)
            is Intent -> openOutside(event)
            is GlobalAction -> animateClose {
                if (!service.performGlobalAction(event.action)) Toast.makeText(context, R.string.control_screenshot_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Wi-Fi and Bluetooth are switched where Android still lets an app do it; otherwise, and for
     * mobile data and airplane mode, the matching system panel opens.
     */
    private fun toggleConnectivity(type: ConnectivityType) {
        val switched = when (type) {
            ConnectivityType.WIFI -> runCatching {
                @Suppress("DEPRECATION")
                val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                @Suppress("DEPRECATION")
                wifi.setWifiEnabled(!wifi.isWifiEnabled)
            }.getOrDefault(false)
            ConnectivityType.BLUETOOTH -> runCatching {
                val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                @Suppress("DEPRECATION", "MissingPermission")
                if (adapter.isEnabled) adapter.disable() else adapter.enable()
            }.getOrDefault(false)
            else -> false
        }
        if (switched) return
        val panelAction = when (type) {
            ConnectivityType.WIFI -> if (Build.VERSION.SDK_INT >= 29) Settings.Panel.ACTION_WIFI else Settings.ACTION_WIFI_SETTINGS
            ConnectivityType.BLUETOOTH -> Settings.ACTION_BLUETOOTH_SETTINGS
            ConnectivityType.MOBILE_DATA -> if (Build.VERSION.SDK_INT >= 29) Settings.Panel.ACTION_INTERNET_CONNECTIVITY else Settings.ACTION_DATA_ROAMING_SETTINGS
            ConnectivityType.AIRPLANE -> Settings.ACTION_AIRPLANE_MODE_SETTINGS
        }
        openOutside(Intent(panelAction))
    }

    /** Closes the panel and opens a screen of another app or of the system; a toast says when it can't. */
    private fun openOutside(intent: Intent) {
        animateClose(null)
        runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { Toast.makeText(context, R.string.control_unable_to_open_app, Toast.LENGTH_SHORT).show() }
    }

    private fun overlayParams(width: Int, height: Int) = WindowManager.LayoutParams(
        width,
        height,
        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
        PixelFormat.TRANSLUCENT,
    )

    /** Lets the ComposeView in the panel window compose outside any activity. */
    private class OverlayOwner : SavedStateRegistryOwner {
        private val registry = LifecycleRegistry(this)
        private val savedState = SavedStateRegistryController.create(this)
        override val lifecycle: Lifecycle get() = registry
        override val savedStateRegistry: SavedStateRegistry get() = savedState.savedStateRegistry

        fun start() {
            if (registry.currentState == Lifecycle.State.INITIALIZED) {
                savedState.performRestore(null)
                registry.currentState = Lifecycle.State.RESUMED
            }
        }

        fun stop() {
            if (registry.currentState != Lifecycle.State.INITIALIZED) {
                registry.currentState = Lifecycle.State.DESTROYED
            }
        }
    }
}

/** A tile asks the service for a system action (AccessibilityService.GLOBAL_ACTION_*). */
class GlobalAction(@JvmField val action: Int)

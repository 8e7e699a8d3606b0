package unnamed

import android.content.Context

import androidx.compose.runtime.mutableIntStateOf

/** What the pull-down strip and the app tell the control-centre panel (Gesture, TapEvent). */
sealed interface InputEvent2

/** Opens the panel at once (a tap request rather than a pull). */
object TapEvent : InputEvent2

/** A connectivity tile was tapped: switch Wi-Fi, Bluetooth, mobile data or airplane mode. */
class ConnectivityEvent(@JvmField val type: ConnectivityType)

/** Where the panel is: closed, following a pull, settling open, or open. */
enum class PanelState {
    Closed,
    Dragging,
    SettlingOpen,
    Open,
}

/** The panel's state as the overlay and its callers read and set it. */
class ControlPanelStateHolder {
    @JvmField
    var state: PanelState = PanelState.Closed

    /** True while the panel animates to its open position. */
    @JvmField
    var settling: Boolean = false
}

/** The theme folder asked for and its loaded model. */
class PanelRequest {
    @JvmField
    var pending: String? = null

    @JvmField
    var model: com.dalsaren.worldroid.control.entity.ControlModel? = null
}

/** Whether the screen is on (the panel is not opened on a dark screen). */
class ScreenState {
    @JvmField
    var screenOn: Boolean = true
}

/** The state of one pull on the strip; all distances in pixels. */
class DragGestureState(
    @JvmField val touchSlop: Float,
    @JvmField val openDistance: Float,
    @JvmField val dragRange: Float,
    @JvmField val flingVelocity: Float,
) {
    @JvmField var tracking = false
    @JvmField var dragging = false
    @JvmField var startX = 0f
    @JvmField var startY = 0f
    @JvmField var maxDrag = 0f
}

/** One move of a pull: progress 0..1, whether the pull has begun, and whether it began now. */
class DragMove(@JvmField val progress: Float, @JvmField val dragging: Boolean, @JvmField val started: Boolean)

/** The end of a pull: its progress and whether the panel should open. */
class DragRelease(@JvmField val progress: Float, @JvmField val opened: Boolean)

/**
 * What the panel's tiles talk to: they send a ControlAction, a ConnectivityEvent or an Intent to
 * open. revision changes after each one, so tiles showing a device state read it again.
 */
class ControlContext(private val onEvent: (Any) -> Unit) : ControlActionHandler {
    val revision = mutableIntStateOf(0)

    fun send(event: Any) {
        onEvent(event)
        revision.intValue++
    }

    /** As the panel's action handler (HomeComposeLambda's): an action goes out as the tiles' other events do. */
    override fun handle(action: ControlAction) = send(action)

    /** The flashlight tile's tap (FlashlightTiles): switch the torch. */
    fun toggleFlashlight() = send(ToggleTorchAction)
}

/** Reads what the app stored when the user applied a control-centre theme. */
object ServiceQueries {
    const val PREFERENCES = "control_center_preferences"
    const val KEY_APPLIED = "control_center_applied"
    const val KEY_FOLDER_PATH = "control_center_folder_path"

    /** The applied theme's folder, or null when no theme is applied. */
    @JvmStatic
    fun queryWindowName(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return if (prefs.getBoolean(KEY_APPLIED, false)) prefs.getString(KEY_FOLDER_PATH, null) else null
    }
}

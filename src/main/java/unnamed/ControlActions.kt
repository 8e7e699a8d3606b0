package unnamed

/** Runs what a control-centre tile asks of the device. */
interface ControlActionHandler {
    fun handle(action: ControlAction)
}

/** What a tap or drag on a control-centre tile asks the device to do. */
sealed class ControlAction

/** Opens the system screen that grants the permission. */
class RequestPermissionAction(@JvmField val permission: SpecialPermission) : ControlAction()

/** Sets the music volume to a level from 0 to 1. */
class SetVolumeAction(@JvmField val level: Float) : ControlAction()

/** Sets the screen brightness to a level from 0 to 1. */
class SetBrightnessAction(@JvmField val level: Float) : ControlAction()

object PreviousTrackAction : ControlAction()
object PlayPauseAction : ControlAction()
object NextTrackAction : ControlAction()
object ToggleDoNotDisturbAction : ControlAction()
object ToggleAutoRotateAction : ControlAction()
object CycleRingerModeAction : ControlAction()
object ToggleTorchAction : ControlAction()

/** Left to the handler's fallback (for example opening the matching settings panel). */
object FallbackAction : ControlAction()

/** Settings the user grants on a system screen rather than in a permission dialog. */
enum class SpecialPermission(val settingsAction: String) {
    DO_NOT_DISTURB_ACCESS(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS),
    WRITE_SETTINGS(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS),
}

enum class RingerModeResult {
    CHANGED,
    DND_ACCESS_REQUIRED,
    FAILED,
}

/** Outcome of switching the torch. */
sealed class TorchResult
object TorchToggled : TorchResult()
object TorchPermissionRequired : TorchResult()
object TorchFailed : TorchResult()
object TorchUnavailable : TorchResult()

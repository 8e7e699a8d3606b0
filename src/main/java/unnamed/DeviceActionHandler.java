/*
 * Carries out control actions on the device: a special-permission request, media volume, screen
 * brightness, previous/play-pause/next media commands, do-not-disturb, auto-rotate, ringer mode
 * and the torch. handle picks a branch by the action's type or singleton instance, makes the
 * platform call, and for some actions turns a failed call into a permission request. Every
 * recognised branch ends in a handled flag, and when it is false the action is passed to the
 * fallback function given at construction. Media branches read the shared MediaSessionState, and
 * the torch branch reads and fills the flash camera id cached in FlashCameraHelper.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.dalsaren.worldroid.ui.ctm.capture.ControlTorchPermissionActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class DeviceActionHandler implements ControlActionHandler {
    public final Context context;
    /**
     * Receives every recognised action whose branch ends unhandled, FallbackAction included.
     */
    public final Function1 fallback;
    /**
     * Passed to PermissionRequester.request along with each permission request this class makes.
     */
    public final Function0 permissionCheck;

    public DeviceActionHandler(Context context, Function1 fallback, Function0 permissionCheck) {
        this.context = context;
        this.fallback = fallback;
        this.permissionCheck = permissionCheck;
    }

    /**
     * Action kinds not listed here end in CalendarErrors.unreachable() and return before the final
     * step, so only recognised actions can reach the fallback.
     */
    @Override
    public final void handle(ControlAction action) {
        Context context = this.context;
        Function1 fallback = this.fallback;
        Function0 permissionCheck = this.permissionCheck;
        boolean handled;
        if (action instanceof RequestPermissionAction) {
            // The outcome of the request becomes the handled flag, so a request that does not go
            // through reaches the fallback.
            handled = PermissionRequester.request(context, permissionCheck, ((RequestPermissionAction) action).permission);

        } else if (action instanceof SetVolumeAction) {
            float level = ((SetVolumeAction) action).level;
            try {
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                // Stream 3 is the music stream.
                int streamMinVolume = audioManager.getStreamMinVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                // Keeps the span below from going negative if the reported maximum is under the
                // minimum.
                if (streamMaxVolume < streamMinVolume) {
                    streamMaxVolume = streamMinVolume;
                }
                // The level is coerced to 0..1 and mapped linearly onto min..max; with min 0 and
                // max 15, level 0.5 gives 7.5, rounded to 8, and level 1.4 is coerced to 1 and
                // gives 15.
                audioManager.setStreamVolume(3, MathKt.roundToInt(RangesKt.coerceIn(level, 0.0f, 1.0f) * (streamMaxVolume - streamMinVolume) + streamMinVolume), 0);
                handled = true;
            } catch (Throwable e) {
                // Any throwable here leaves the action to the fallback.
                handled = false;
            }

        } else if (action instanceof SetBrightnessAction) {
            float level = ((SetBrightnessAction) action).level;
            // Without permission to write system settings nothing is attempted and the fallback
            // runs.
            if (!Settings.System.canWrite(context)) {
                handled = false;
            } else {
                try {
                    // Brightness mode 0 is manual, set first so the written level is the one used;
                    // only the second write's result decides handled.
                    Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 0);
                    // The level maps onto the 0..255 scale; 0.5 gives 127.5, rounded to 128.
                    handled = Settings.System.putInt(context.getContentResolver(), "screen_brightness", MathKt.roundToInt(RangesKt.coerceIn(level, 0.0f, 1.0f) * 255.0f));
                } catch (Throwable e) {
                    handled = false;
                }
            }
        } else if (action.equals(PreviousTrackAction.INSTANCE)) {
            // With no active media there is nothing to control, so the action counts as handled
            // and the fallback does not run.
            if (!((ControlMediaState) MediaSessionState.stateFlow.getValue()).getActive()) {
                handled = true;
            } else {
                boolean sent;
                if (MediaSessionState.controller != null) {
                    // Prefers the bound MediaController, passing action bit 16 (skip to previous)
                    // to perform; otherwise sends the notification session's previous action, or
                    // null when there is no session.
                    sent = MediaSessionState.perform(16L, controls -> { ((MediaController.TransportControls) controls).skipToPrevious(); return Unit.INSTANCE; });
                } else {
                    ControlMediaNotificationSession mediaControlSession = MediaSessionState.session;
                    sent = MediaStateUtils.sendAction(mediaControlSession != null ? mediaControlSession.getPrevious() : null);
                }
                // When neither path reports success, the previous-track media key (88) is
                // dispatched as the last resort.
                handled = sent || MediaStateUtils.dispatchMediaKey(context, 88);
            }
        } else if (action.equals(PlayPauseAction.INSTANCE)) {
            if (!((ControlMediaState) MediaSessionState.stateFlow.getValue()).getActive()) {
                handled = true;
            } else {
                MediaController controller = MediaSessionState.controller;
                boolean playPauseHandled;
                if (controller != null) {
                    Object obj;
                    try {
                        // A throwing getPlaybackState is treated like no state, which sends this
                        // press to the media-key path.
                        obj = controller.getPlaybackState();
                    } catch (Throwable e) {
                        obj = null;
                    }

                    PlaybackState ps = (PlaybackState) obj;
                    // Pause or play, each combined with the play/pause toggle action
                    long actionToCheck = MediaStateUtils.isPlaying(ps) ? 514L : 516L;
                    // Only calls pause or play when the state lists the matching action; otherwise
                    // playPauseHandled stays false and media key 85 (play/pause) is dispatched
                    // below.
                    if (ps != null && (actionToCheck & ps.getActions()) != 0) {
                        boolean bool;
                        try {
                            if (MediaStateUtils.isPlaying(ps)) {
                                controller.getTransportControls().pause();
                            } else {
                                controller.getTransportControls().play();
                            }
                            bool = true;

                        } catch (Throwable e) {
                            bool = false;
                        }

                        playPauseHandled = bool;
                    } else {
                        playPauseHandled = false;
                    }

                } else {
                    ControlMediaNotificationSession mediaControlSession = MediaSessionState.session;
                    // Without a controller, only the notification session's play action is
                    // available to send.
                    playPauseHandled = MediaStateUtils.sendAction(mediaControlSession != null ? mediaControlSession.getPlay() : null);
                }

                handled = playPauseHandled || MediaStateUtils.dispatchMediaKey(context, 85);
            }
        } else if (action.equals(NextTrackAction.INSTANCE)) {
            if (!((ControlMediaState) MediaSessionState.stateFlow.getValue()).getActive()) {
                handled = true;
            } else {
                boolean sent;
                if (MediaSessionState.controller != null) {
                    sent = MediaSessionState.perform(32L, controls -> { ((MediaController.TransportControls) controls).skipToNext(); return Unit.INSTANCE; });
                } else {
                    ControlMediaNotificationSession mediaControlSession = MediaSessionState.session;
                    sent = MediaStateUtils.sendAction(mediaControlSession != null ? mediaControlSession.getNext() : null);
                }
                // Same order as previous track: controller with bit 32 (skip to next), then the
                // notification session's next action, then media key 87.
                handled = sent || MediaStateUtils.dispatchMediaKey(context, 87);
            }
        } else if (action.equals(ToggleDoNotDisturbAction.INSTANCE)) {
            boolean dndSet;
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    dndSet = false;
                } else {
                    // Filter 1 (all interruptions) switches to 3 (none); any other filter switches
                    // back to 1. Without policy access nothing is changed.
                    notificationManager.setInterruptionFilter(notificationManager.getCurrentInterruptionFilter() != 1 ? 1 : 3);
                    dndSet = true;
                }
            } catch (Throwable e) {
                dndSet = false;
            }

            // A toggle that did not happen asks for do-not-disturb access instead.
            handled = dndSet || PermissionRequester.request(context, permissionCheck, SpecialPermission.DO_NOT_DISTURB_ACCESS);
        } else if (action.equals(ToggleAutoRotateAction.INSTANCE)) {
            boolean rotationSet;
            if (!Settings.System.canWrite(context)) {
                rotationSet = false;
            } else {
                try {
                    // A missing setting reads as 1 (on), so the first toggle turns rotation off;
                    // the value flips between 0 and 1.
                    int i = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", 1);
                    rotationSet = Settings.System.putInt(context.getContentResolver(), "accelerometer_rotation", i == 0 ? 1 : 0);
                } catch (Throwable e) {
                    rotationSet = false;
                }
            }

            // A failed or disallowed toggle turns into a write-settings permission request.
            handled = rotationSet || PermissionRequester.request(context, permissionCheck, SpecialPermission.WRITE_SETTINGS);
        } else if (action.equals(CycleRingerModeAction.INSTANCE)) {
            RingerModeResult ringerResult;
            try {
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                int currentRingerMode = audioManager.getRingerMode();
                int targetRingerMode;
                // Ringer modes cycle normal (2) to vibrate (1), vibrate to silent (0), and silent
                // or any other value to normal.
                if (currentRingerMode == 1) {
                    targetRingerMode = 0;
                } else if (currentRingerMode != 2) {
                    targetRingerMode = 2;
                } else {
                    targetRingerMode = 1;
                }
                // Entering or leaving silent needs notification policy access; without it no mode
                // is written and access is requested below.
                if ((currentRingerMode == 0 || targetRingerMode == 0)
                        && !((NotificationManager) context.getSystemService("notification")).isNotificationPolicyAccessGranted()) {
                    ringerResult = RingerModeResult.DND_ACCESS_REQUIRED;
                } else {
                    // Vibrate to silent writes normal first, so two modes are set in sequence.
                    if (currentRingerMode == 1 && targetRingerMode == 0) {
                        audioManager.setRingerMode(2);
                    }
                    audioManager.setRingerMode(targetRingerMode);
                    ringerResult = RingerModeResult.CHANGED;
                }
            } catch (SecurityException e) {
                // A SecurityException anywhere in the block is also read as missing policy access.
                ringerResult = RingerModeResult.DND_ACCESS_REQUIRED;
            } catch (Exception e) {
                ringerResult = RingerModeResult.FAILED;
            }
            switch (ringerResult) {
                case CHANGED:
                    handled = true;
                    break;
                case DND_ACCESS_REQUIRED:
                    handled = PermissionRequester.request(context, permissionCheck, SpecialPermission.DO_NOT_DISTURB_ACCESS);
                    break;
                case FAILED:
                    handled = false;
                    break;
                default:
                    CalendarErrors.unreachable();
                    return;
            }
        } else if (action.equals(ToggleTorchAction.INSTANCE)) {
            FlashCameraHelper flashHelper = FlashCameraHelper.INSTANCE;
            flashHelper.initialize(context);
            CameraManager cameraManager = (CameraManager) context.getApplicationContext().getSystemService("camera");
            Object torchResult = null;
            // The flash camera id is looked up only while the cached id is null; once found it is
            // stored and reused by later calls.
            String cameraId = FlashCameraHelper.flashCameraId;
            if (cameraId == null) {
                try {
                    cameraId = FlashCameraHelper.findFlashCameraId(cameraManager);
                    if (cameraId != null) {
                        FlashCameraHelper.flashCameraId = cameraId;
                    } else {
                        // No camera with a flash: the torch is reported unavailable and the
                        // fallback runs.
                        torchResult = TorchUnavailable.INSTANCE;
                    }
                } catch (SecurityException e) {
                    // Opens the permission screen unless the permission is already granted, in which case the
                    // attempt counts as failed.
                    torchResult = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0
                            ? TorchFailed.INSTANCE : TorchPermissionRequired.INSTANCE;
                } catch (CameraAccessException e) {
                    torchResult = TorchFailed.INSTANCE;
                } catch (RuntimeException e) {
                    torchResult = TorchFailed.INSTANCE;
                }
            }

            // torchResult is still null only when a camera id is known, so setTorchMode is never
            // called with a null id.
            if (torchResult == null) {
                try {
                    // Sets the torch to the opposite of the state held in
                    // FlashCameraHelper.torchState.
                    cameraManager.setTorchMode(cameraId, !FlashCameraHelper.torchState.getValue());
                    torchResult = TorchToggled.INSTANCE;
                } catch (SecurityException e) {
                    torchResult = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0
                            ? TorchFailed.INSTANCE : TorchPermissionRequired.INSTANCE;
                } catch (CameraAccessException e) {
                    torchResult = TorchFailed.INSTANCE;
                } catch (IllegalArgumentException e) {
                    // setTorchMode throws IllegalArgumentException for a camera id that is not
                    // available or has no flash unit, hence unavailable.
                    torchResult = TorchUnavailable.INSTANCE;
                } catch (RuntimeException e) {
                    torchResult = TorchFailed.INSTANCE;
                }
            }

            if (torchResult.equals(TorchToggled.INSTANCE)) {
                handled = true;
            } else if (torchResult.equals(TorchPermissionRequired.INSTANCE)) {
                try {
                    // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK, required when starting an activity
                    // from a non-activity context; opening the permission screen counts as
                    // handled.
                    context.startActivity(new Intent(context, ControlTorchPermissionActivity.class).addFlags(268435456));
                    handled = true;
                } catch (Throwable e) {
                    handled = false;
                }

            } else if (torchResult.equals(TorchFailed.INSTANCE) || torchResult.equals(TorchUnavailable.INSTANCE)) {
                handled = false;
            } else {
                CalendarErrors.unreachable();
                return;
            }
        } else if (action.equals(FallbackAction.INSTANCE)) {
            // Always handed to the fallback.
            handled = false;
        } else {
            CalendarErrors.unreachable();
            return;
        }

        if (!handled) {
            fallback.invoke(action);
        }
    }
}

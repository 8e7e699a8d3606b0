/*
 * Holds shared camera defaults, a 320x240 size and an l61 config, and looks up the video-recording
 * stream quirk from vc2.a by class once per instance.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class CameraQuirks {
    public static final l61 DEFAULT_CONFIG = new l61(false,0);
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public final RepeatingStreamConstraintForVideoRecordingQuirk videoQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) vc2.a.D(RepeatingStreamConstraintForVideoRecordingQuirk.class);
}

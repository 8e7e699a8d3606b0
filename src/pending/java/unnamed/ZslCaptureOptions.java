/*
 * A singleton CaptureRequestUpdater that runs the base update first, then turns an optional
 * integer capture mode into a CONTROL_ENABLE_ZSL request setting. It does so only on devices that
 * report the pixel HDR+ quirk. It always adds one capture option of type 6 built from whatever was
 * collected.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ZslCaptureOptions extends CaptureRequestUpdater {
    public static final ZslCaptureOptions INSTANCE;

    static {
        Object obj = ResourceApi.DEFAULT;
        INSTANCE = new ZslCaptureOptions();
    }

    @Override
    public final void update(CaptureOptions captureOptions, CaptureBuilder captureBuilder) {
        super.update(captureOptions, captureBuilder);
        MutableOptions mutableOptionsCreate = MutableOptions.create();
        if (captureOptions.containsOption(CaptureOptions.KEY)) {
            // Unboxing throws NullPointerException if the stored value is null.
            int zslMode = (Integer) captureOptions.retrieveOption(CaptureOptions.KEY);
            // On devices with the HDR+ quirk, mode 0 turns ZSL on and mode 1 turns it off.
            if (DeviceQuirkHolder.QUIRKS.get(ImageCapturePixelHDRPlusQuirk.class) != null) {
                // Values other than 0 and 1 add nothing, just as on devices without the quirk.
                if (zslMode != 0) {
                    if (zslMode == 1) {
                        mutableOptionsCreate.insertOption(CaptureOption.create(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                    }
                } else {
                    mutableOptionsCreate.insertOption(CaptureOption.create(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                }
            }
        }
        // With no mapping applied, the added option wraps an empty config.
        captureBuilder.addCaptureOption(new CaptureOption(6, Options.toConfig(mutableOptionsCreate)));
    }
}

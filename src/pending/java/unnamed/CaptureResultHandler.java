/*
 * Contract for turning camera capture results into a Source, with availability check and release.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultHandler {
    void release();

    boolean isAvailable();

    Source mapCaptureResult(TotalCaptureResult result);

}

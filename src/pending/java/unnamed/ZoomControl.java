/*
 * Camera zoom contract that takes capture options, consumes each completed capture result, applies
 * a zoom value with a completion callback, resets, and reports the zoom range.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface ZoomControl {
    void setCallback(CaptureOptionsBuilder builder);

    void onCaptureCompleted(TotalCaptureResult result);

    void setZoom(float zoom, ZoomCompleter callback);

    void reset();

    float getMinZoom();

    float getMaxZoom();
}

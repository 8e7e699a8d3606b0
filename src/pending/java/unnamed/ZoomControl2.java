/*
 * Camera2 zoom handling through the zoom ratio request key. setZoom stores the requested ratio and
 * a pending callback, and setCallback copies the ratio into each capture request's options.
 * onCaptureCompleted finishes the callback once a result's request carries that ratio, while reset
 * and a newer setZoom fail the pending callback instead. The supported range, and whether a
 * settings override is available, are read once in the constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.util.Range;

public final class ZoomControl2 implements ZoomControl {
    public final Range zoomRange;
    public float lastZoomRatio;
    public float zoomRatio;
    public ZoomCompleter callback;
    public boolean overrideSupported;

    public ZoomControl2(final CharacteristicsCompat characteristics) {
        this.zoomRatio = 1.0f;
        this.lastZoomRatio = 1.0f;
        this.overrideSupported = false;
        this.zoomRange = (Range) characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        // On API 34 and later, the available overrides are searched for the value 1; finding it
        // enables setting that override on every request.
        if (Build.VERSION.SDK_INT >= 34) {
            final CharacteristicsHolder holder = characteristics.impl;
            final CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
            final int[] array = (int[]) ((CameraCharacteristics) holder.characteristics).get(key);
            int n = 0;
            if (array != null) {
                for (int length = array.length, i = 0; i < length; ++i) {
                    if (array[i] == 1) {
                        n = 1;
                        break;
                    }
                }
            }
            this.overrideSupported = (n != 0);
        }
    }

    @Override
    public final float getMaxZoom() {
        // Both bounds come straight from the zoom ratio range read at construction.
        return (Float) this.zoomRange.getUpper();
    }

    @Override
    public final float getMinZoom() {
        return (Float) this.zoomRange.getLower();
    }

    @Override
    public final void onCaptureCompleted(final TotalCaptureResult totalCaptureResult) {
        // With no pending callback, there is nothing to complete.
        if (this.callback == null) {
            return;
        }
        final CaptureRequest request = totalCaptureResult.getRequest();
        Float n;
        if (request == null) {
            n = null;
        } else {
            n = (Float) request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
        }
        if (n == null) {
            return;
        }
        final float floatValue = n;
        // Exact float comparison: only a result whose request carries the same ratio as the last
        // setZoom completes the callback with null, and results carrying an older ratio are
        // ignored.
        if (this.lastZoomRatio == floatValue) {
            this.callback.set(null);
            this.callback = null;
        }
    }

    @Override
    public final void reset() {
        // Only the ratio returns to 1; lastZoomRatio keeps its value.
        this.zoomRatio = 1.0f;
        final ZoomCompleter callback = this.callback;
        if (callback != null) {
            callback.setException(new CameraOperationException("Camera is not active.", 1));
            this.callback = null;
        }
    }

    @Override
    public final void setCallback(final CaptureOptionsBuilder builder) {
        // Despite its name, this fills the builder: it sets the current ratio on every request
        // and, when supported, the override value 1.
        builder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, this.zoomRatio);
        if (this.overrideSupported && Build.VERSION.SDK_INT >= 34) {
            builder.setOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
        }
    }

    @Override
    public final void setZoom(final float zoomRatio, final ZoomCompleter callback) {
        this.zoomRatio = zoomRatio;
        final ZoomCompleter callback2 = this.callback;
        if (callback2 != null) {
            // A callback that is still pending is failed so its caller gets an outcome; only the
            // newest callback can be completed by a capture result.
            callback2.setException(new CameraOperationException("There is a new zoomRatio being set", 1));
        }
        this.lastZoomRatio = this.zoomRatio;
        this.callback = callback;
    }
}

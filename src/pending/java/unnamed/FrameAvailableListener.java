/*
 * Passes SurfaceTexture frame-available callbacks to a holder by setting its frameAvailable flag
 * to true; this listener never clears the flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceFrameHolder owner;

    public FrameAvailableListener(SurfaceFrameHolder owner) {
        this.owner = owner;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.owner.frameAvailable.set(true);
    }
}

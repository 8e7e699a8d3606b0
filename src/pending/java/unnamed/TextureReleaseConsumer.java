/*
 * Frame callback that tears down a SurfaceTexture and its Surface when a frame result arrives,
 * then tells the owner that one fewer texture is outstanding.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureReleaseConsumer implements FrameListener {
    public final FrameOwner owner;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public TextureReleaseConsumer(FrameOwner frameOwner, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = frameOwner;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        FrameResult frameResult = (FrameResult) obj;
        // The listener is cleared first, so no further frame callbacks arrive for a texture that
        // is being released.
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        FrameOwner frameOwner = this.owner;
        // The count is lowered before checkRelease so that the check sees the updated value.
        frameOwner.count--;
        frameOwner.checkRelease();
    }
}

/*
 * ValueConsumer whose accept releases rendering resources, never reading the value it receives.
 * Kind 0 releases a Surface and then a SurfaceTexture. Any other kind closes an OutputHandle and
 * releases the Surface that a video or preview renderer had mapped to it.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReleaseConsumer implements ValueConsumer {
    /**
     * 0 expects a Surface and a SurfaceTexture, 1 a VideoSurfaceRenderer and OutputHandle,
     * anything else a PreviewSurfaceRenderer and OutputHandle; other types fail with
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object resource;

    public ReleaseConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.resource = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Object obj2 = this.target;
                Object obj3 = this.resource;
                ((Surface) obj2).release();
                ((SurfaceTexture) obj3).release();
                break;
            case 1:
                VideoSurfaceRenderer renderer = (VideoSurfaceRenderer) this.target;
                OutputHandle handle = (OutputHandle) this.resource;
                handle.close();
                // The handle is closed before its Surface is taken out of outputSurfaces; when
                // remove returns null, nothing further is released.
                Surface surface = (Surface) renderer.outputSurfaces.remove(handle);
                if (surface != null) {
                    SurfaceManager manager = renderer.surfaceManager;
                    // The manager's initialized flag and GL thread are checked through StateChecks
                    // before releaseSurface runs.
                    StateChecks.checkFlag((AtomicBoolean) manager.initialized, true);
                    StateChecks.checkThread((Thread) manager.glThread);
                    manager.releaseSurface(surface, true);
                }
                break;
            default:
                PreviewSurfaceRenderer previewRenderer = (PreviewSurfaceRenderer) this.target;
                OutputHandle handle2 = (OutputHandle) this.resource;
                handle2.close();
                Surface surface2 = (Surface) previewRenderer.outputSurfaces.remove(handle2);
                if (surface2 != null) {
                    SurfaceManager manager2 = previewRenderer.surfaceManager;
                    // Same checks and release as the video case, applied to the preview renderer.
                    StateChecks.checkFlag((AtomicBoolean) manager2.initialized, true);
                    StateChecks.checkThread((Thread) manager2.glThread);
                    manager2.releaseSurface(surface2, true);
                }
                break;
        }
    }
}

/*
 * Surface over a SurfaceTexture that belongs to a SurfaceThread and carries a secure flag. A
 * class-wide check, done once under the class lock, tells whether EGL protected content is
 * available. release posts message 2 to the thread's handler at most once per surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SecureSurface extends Surface {
    public static int secureMode;
    public static boolean secureModeChecked;
    public final SurfaceThread thread;
    public final boolean secure;
    public boolean released;

    public SecureSurface(SurfaceThread surfaceThread, SurfaceTexture surfaceTexture, boolean secure) {
        super(surfaceTexture);
        this.thread = surfaceThread;
        this.secure = secure;
    }

    public static synchronized boolean isSecureModeSupported() {
        if (!secureModeChecked) {
            int i = 0;
            try {
                if (false) {
                    throw (GlException) null;
                }
                // Mode is 1 when both EGL extensions are present, 2 with protected content only,
                // and 0 otherwise or on a GL error; any non-zero mode counts as supported.
                if (ColorPickerButton.hasEglExtension("EGL_EXT_protected_content")) {
                    if (ColorPickerButton.hasEglExtension("EGL_KHR_surfaceless_context")) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
            } catch (GlException e) {
                Yielder.warn("Failed to determine secure mode due to GL error: " + e.getMessage());
            }
            secureMode = i;
            // Set even after an error, so a failed check is not retried.
            secureModeChecked = true;
        }
        return secureMode != 0;
    }

    @Override
    public final void release() {
        super.release();
        // Locking on the thread and checking released make repeated release calls send only one
        // message.
        synchronized (this.thread) {
            if (!this.released) {
                SurfaceThread surfaceThread = this.thread;
                surfaceThread.handler.sendEmptyMessage(2);
                this.released = true;
            }
        }
    }
}

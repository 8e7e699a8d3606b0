/*
 * Reacts to an image frame being closed in one of two ways set by the constructor. In mode 0 it
 * closes the second image it was given. In mode 1 it releases one reference on a shared
 * RequestExtras, closes the extras when a close was requested and the count reaches zero, and
 * passes the frame to the extras' listener if one is set.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class CloseAction implements ImageCloseListener {
    /**
     * The two-image constructor sets 0 and the RequestExtras constructor sets 1; accept treats any
     * non-zero value as the RequestExtras case.
     */
    public final int mode;
    public final Object target;

    public CloseAction(RequestExtras requestExtras) {
        this.mode = 1;
        this.target = requestExtras;
    }

    public CloseAction(CloseableImage source, CloseableImage image) {
        this.mode = 0;
        this.target = image;
    }

    @Override // unnamed.ImageCloseListener
    public final void accept(ImageFrame frame) throws Exception {
        FrameCloseCallback callback;
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                CloseableImage image = (CloseableImage) target;
                int imageCount = ImageProcessingUtil.a;
                image.close();
                return;
            default:
                RequestExtras requestExtras = (RequestExtras) target;
                Object lock = requestExtras.lock;
                // The decrement, the close check and the listener read all happen under the
                // extras' lock, so two concurrent closes cannot see the same count.
                synchronized (lock) {
                    int remaining = requestExtras.refCount - 1;
                    requestExtras.refCount = remaining;
                    // Close once the last reference is released after a close was requested.
                    if (requestExtras.closeRequested && remaining == 0) {
                        requestExtras.close();
                    }
                    callback = (FrameCloseCallback) requestExtras.listener;
                }
                // The listener runs after the lock is released, so the callback never runs while
                // holding requestExtras.lock.
                if (callback != null) {
                    callback.onClose(frame);
                    return;
                }
                return;
        }
    }
}

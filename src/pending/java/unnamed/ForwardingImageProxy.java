/*
 * Wraps another ImageHandle, forwards every query to it, and adds close listeners. The metadata,
 * width, height and close methods are not final, so subclasses can override them. lock guards the
 * listener set, so addListener may be called from any thread. close() closes the delegate, copies
 * the set under the lock, and then calls each listener with this proxy.
 */
package unnamed;

import android.media.Image;

import java.util.HashSet;
import java.util.Iterator;

public abstract class ForwardingImageProxy implements ImageHandle {
    public final ImageHandle delegate;
    public final Object lock = new Object();
    public final HashSet listeners = new HashSet();

    public ForwardingImageProxy(ImageHandle imageHandle) {
        this.delegate = imageHandle;
    }

    /**
     * HashSet ignores a listener that is already present, so each listener is called only once per
     * close.
     */
    public final void addListener(OnImageCloseListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    @Override // unnamed.ImageHandle
    public ImageMetadata getMetadata() {
        return this.delegate.getMetadata();
    }

    @Override // unnamed.ImageHandle
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override // unnamed.ImageHandle
    public void close() {
        // The delegate is closed before any listener runs, so listeners are notified after the
        // image is released.
        this.delegate.close();
        HashSet snapshot;
        synchronized (this.lock) {
            // A listener added while notification is under way is not in this copy, so it is
            // called only on a later close.
            snapshot = new HashSet(this.listeners);
        }
        // Listeners are notified outside the lock, on a copy of the set
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            ((OnImageCloseListener) it.next()).onImageClose(this);
        }
    }

    @Override // unnamed.ImageHandle
    public final Image getImage() {
        return this.delegate.getImage();
    }

    @Override // unnamed.ImageHandle
    public final int getFormat() {
        return this.delegate.getFormat();
    }

    @Override // unnamed.ImageHandle
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override // unnamed.ImageHandle
    public final BillingConfigBuilder[] getPlanes() {
        return this.delegate.getPlanes();
    }
}

/*
 * Wraps a NativeAdDelegate and, during construction, copies its drawable and Uri into final
 * fields. Each remote call sits in its own try block, so a RemoteException is logged through
 * AdLogger.error and that field falls back to null without stopping the later calls. A settings
 * flag then decides whether reportVisibility is called.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class NativeAdImage {
    public final NativeAdDelegate delegate;
    public final Drawable drawable;
    public final Uri uri;

    public NativeAdImage(NativeAdDelegate delegate) {
        this.delegate = delegate;
        Uri resolvedUri = null;
        Drawable resolvedDrawable;
        try {
            // A null wrapper yields a null drawable without calling ObjectWrappers.unwrap.
            WrappedObject wrapper = delegate.getDrawableWrapper();
            if (wrapper != null) {
                resolvedDrawable = (Drawable) ObjectWrappers.unwrap(wrapper);
            } else {
                resolvedDrawable = null;
            }
        } catch (RemoteException e) {
            AdLogger.error();
            resolvedDrawable = null;
        }
        this.drawable = resolvedDrawable;

        try {
            resolvedUri = this.delegate.getUri();
        } catch (RemoteException e) {
            AdLogger.error();
        }
        this.uri = resolvedUri;

        try {
            this.delegate.getScale();
        } catch (RemoteException e) {
            AdLogger.error();
        }

        try {
            this.delegate.getWidth();
        } catch (RemoteException e) {
            AdLogger.error();
        }

        try {
            this.delegate.getHeight();
        } catch (RemoteException e) {
            AdLogger.error();
        }

        // The flag is read from AdSettings.INSTANCE.flagsHolder and unboxed, and reportVisibility
        // is invoked only when it is true.
        FlagKey flagKey = Flags.IMAGE_FLAG;
        if ((Boolean) AdSettings.INSTANCE.flagsHolder.get(flagKey)) {
            try {
                this.delegate.reportVisibility();
            } catch (RemoteException e) {
            }
        }
    }
}

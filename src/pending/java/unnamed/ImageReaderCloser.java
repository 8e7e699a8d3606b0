/*
 * Closes a held resource each time an ImageWriter reports a released image. Any Throwable thrown
 * by close is rethrown as the same object, not wrapped, even though the listener method declares
 * no checked exceptions.
 */
package unnamed;

import android.media.ImageWriter;

public final class ImageReaderCloser implements ImageWriter.OnImageReleasedListener {
    public final CloseableResource resource;

    public ImageReaderCloser(CloseableResource resource) {
        this.resource = resource;
    }

    @Override
    public final void onImageReleased(ImageWriter imageWriter) {
        try {
            this.resource.close();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

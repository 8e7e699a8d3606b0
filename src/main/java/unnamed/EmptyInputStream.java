/*
 * An InputStream that reports end of stream on every read.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override
    public final int read() {
        return -1;
    }
}

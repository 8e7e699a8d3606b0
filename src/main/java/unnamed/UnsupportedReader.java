/*
 * A Reader that cannot be used: read and close both throw AssertionError whenever called.
 */
package unnamed;

import java.io.Reader;

public final class UnsupportedReader extends Reader {
    @Override // java.io.Closeable
    public final void close() {
        throw new AssertionError();
    }

    @Override // java.io.Reader
    public final int read(char[] cArr, int i, int i2) {
        throw new AssertionError();
    }
}

/*
 * Wraps an InputStream together with a list of interceptors. Each read is passed straight to the
 * wrapped stream; when it returned data and the list is non-empty, the exception from
 * IteratorErrors.unexpected is thrown instead of returning it. close calls ErrorHelper.raise and
 * returns at the first non-null entry, and otherwise closes the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuardedInputStream extends FilterStreamBase {
    public static final int DEFAULT_FLAG;
    public final ArrayList interceptors;

    public GuardedInputStream(InputStream inputStream, ArrayList arrayList) {
        super(inputStream);
        this.interceptors = arrayList;
    }

    @Override
    public final void close() {
        try {
            for (Object object : this.interceptors) {
                if (object != null) {
                    ErrorHelper.raise();
                    return;
                }
                try {
                    throw null;
                } catch (Throwable throwable) {
                }
            }
            super.close();
        } catch (Throwable thrown) {
            // Anything thrown while closing, checked or unchecked, is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int read() throws IOException {
        int n = this.in.read();
        // End of stream (-1) is returned without looking at the interceptors.
        if (n != -1) {
            Iterator iterator = this.interceptors.iterator();
            if (iterator.hasNext()) {
                throw IteratorErrors.unexpected(iterator);
            }
        }
        return n;
    }

    @Override
    public final int read(byte[] arrby) throws IOException {
        int n = this.in.read(arrby);
        // Same check as the single-byte read, based on the count returned.
        if (n != -1) {
            Iterator iterator = this.interceptors.iterator();
            if (iterator.hasNext()) {
                throw IteratorErrors.unexpected(iterator);
            }
        }
        return n;
    }

    @Override
    public final int read(byte[] arrby, int n, int n2) throws IOException {
        int n3 = this.in.read(arrby, n, n2);
        if (n3 != -1) {
            Iterator iterator = this.interceptors.iterator();
            if (iterator.hasNext()) {
                throw IteratorErrors.unexpected(iterator);
            }
        }
        return n3;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}

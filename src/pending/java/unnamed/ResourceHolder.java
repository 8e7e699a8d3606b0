/*
 * Pairs a kind code with one resource object, and close releases that object according to the
 * kind. Kind 0 disconnects an HttpURLConnection, 1 closes a CloseableSource, 2 does nothing, and
 * any other kind ends an Inflater. The no-argument constructor makes kind 3 with an Inflater, and
 * the ByteBuffer constructor makes kind 2. getErrorMessage casts the resource to an
 * HttpURLConnection and read and position cast it to a ByteBuffer, so a wrong kind throws
 * ClassCastException.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public final class ResourceHolder implements Closeable {
    public final int kind;
    public final Object resource;

    public ResourceHolder() {
        this.kind = 3;
        // With nowrap set to true, the inflater expects raw deflate data with no zlib header or
        // checksum.
        this.resource = new Inflater(true);
    }

    private final void noOp() {
    }

    /**
     * Every line, including the last, ends with a newline. The reader is closed even when reading
     * fails, and errors from close are ignored. A null error stream throws NullPointerException
     * before the try.
     */
    public static String readErrorStream(HttpURLConnection connection) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        StringBuilder builder = new StringBuilder();
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                builder.append(line);
                builder.append('\n');
            }
        } finally {
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }
        return builder.toString();
    }

    public final String getErrorMessage() {
        HttpURLConnection connection = (HttpURLConnection) this.resource;
        try {
            try {
                boolean success;
                try {
                    // Any 2xx code counts as success and returns null. An IOException while
                    // reading the code is treated as failure.
                    success = connection.getResponseCode() / 100 == 2;
                } catch (IOException ignored) {
                    success = false;
                }
                if (success) {
                    return null;
                }
                // Example: a 404 gives "Unable to fetch <url>. Failed with 404", then a newline
                // and the error body. A second getResponseCode failure lands in the IOException
                // handler.
                return "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + '\n' + readErrorStream(connection);
            } catch (IOException e) {
                Logger.log("get error failed ");
                return e.getMessage();
            }
        } catch (NullPointerException e) {
            Logger.log("get error failed ");
            return e.getMessage();
        }
    }

    @Override // java.io.Closeable
    public final void close() {
        int currentKind = this.kind;
        Object obj = this.resource;
        switch (currentKind) {
            case 0:
                ((HttpURLConnection) obj).disconnect();
                break;
            case 1:
                ((CloseableSource) obj).close();
                break;
            case 2:
                break;
            default:
                ((Inflater) obj).end();
                break;
        }
    }

    public final int read(ByteBuffer target) {
        ByteBuffer source = (ByteBuffer) this.resource;
        // Returns -1 only when the source is exhausted and the target still has room. With a full
        // target it returns 0.
        if (source.remaining() == 0 && target.remaining() > 0) {
            return -1;
        }
        // Copies min(target room, source remaining) bytes through a temporary array and advances
        // both buffers; e.g. 10 bytes left and room for 4 copies 4.
        int count = Math.min(target.remaining(), source.remaining());
        byte[] bytes = new byte[count];
        source.get(bytes);
        target.put(bytes);
        return count;
    }

    public final long position() {
        return ((ByteBuffer) this.resource).position();
    }

    public ResourceHolder(ByteBuffer source) {
        // The duplicate shares content with the caller's buffer but has its own position, so
        // reading here leaves the caller's position unchanged.
        this(2, (Object) source.duplicate());
    }

    public ResourceHolder(int kind, Object resource) {
        this.kind = kind;
        this.resource = resource;
    }
}

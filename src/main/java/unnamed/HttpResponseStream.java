package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Reads the connection's input stream, or its error stream when opening the input stream
 * fails. Closing this stream also disconnects the connection.
 */
public final class HttpResponseStream extends FilterInputStream {

    public final HttpURLConnection connection;

    public HttpResponseStream(HttpURLConnection connection)
            throws IOException {
        super(openStream(connection));
        this.connection = connection;
        if (in == null) {
            connection.disconnect();
            throw new IOException("Neither an input stream nor an error stream is available");
        }
    }

    /**
     * Falling back to the error stream lets the body of an error response still be read.
     */
    private static InputStream openStream(HttpURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            return connection.getErrorStream();
        }
    }

    @Override
    public final void close() throws IOException {
        // The stream is closed before disconnect(), so the body is released before the connection.
        super.close();
        connection.disconnect();
    }

}

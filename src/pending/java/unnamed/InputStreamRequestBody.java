/*
 * Request body that streams a fixed number of bytes from an InputStream, reporting that count as
 * its length and parsing its content type string into a MediaType.
 */
package unnamed;

import java.io.InputStream;

import kotlin.text.Regex;

public final class InputStreamRequestBody extends RequestBodyBase {
    public InputStream input;
    public String contentType;
    public long length;
    public ErrorReporter reporter;
    public UploadRequest request;

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType parseContentType() {
        // A null content type throws NullPointerException at getClass; an unparsable one yields
        // null rather than an exception.
        String str = this.contentType;
        Regex regex = MediaType.e;
        str.getClass();
        try {
            return MediaTypeParser.parse(str);
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    @Override
    public final void writeTo(BufferSink bufferSink) {
        Source source = Okio.source(this.input);
        long written = 0;
        while (true) {
            long total = this.length;
            if (written >= total) {
                break;
            }
            // Reads at most 2048 bytes per pass and flushes after each; for length 5000 the passes
            // are 2048, 2048 and 904, and end of stream before length stops the loop early.
            long chunk = Math.min(total - written, 2048L);
            long read = source.read(bufferSink.buffer(), chunk);
            if (read == -1) {
                break;
            }
            written += read;
            bufferSink.flush();
        }
        source.close();
    }
}

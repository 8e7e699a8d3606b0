/*
 * Converts between java.net.URL and JSON strings. A JSON null or the literal string "null" reads
 * as null, and any other string is parsed as a URL. Writing emits the URL's external form, or null
 * for a null value.
 */
package unnamed;

import java.net.URL;

public class UrlTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonInput in) {
        try {
            URL url;
            if (in.peek() == 9) {
                in.nextNull();
                url = null;
            } else {
                String nextString = in.nextString();
                if (nextString.equals("null")) {
                    url = null;
                } else url = new URL(nextString);
            }
            return url;
        } catch (Throwable thrown) {
            // A MalformedURLException or a reader failure propagates as it is, unchecked, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(JsonOutput out, Object value) {
        URL url = (URL) value;
        out.value(url == null ? null : url.toExternalForm());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * IOException with a message and an optional cause, plus a public fatal flag that starts false.
 */
package unnamed;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public boolean fatal;

    public ProtoParseException(String str) {
        super(str);
    }

    public ProtoParseException(String str, Throwable th) {
        super(str, th);
    }
}

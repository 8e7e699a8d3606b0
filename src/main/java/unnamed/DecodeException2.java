/*
 * A checked IOException subtype that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class DecodeException2 extends IOException {
    public DecodeException2(String message) {
        super(message);
    }
}

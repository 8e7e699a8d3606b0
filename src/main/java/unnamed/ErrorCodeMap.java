/*
 * Raw HashMap subclass that adds no behavior beyond a fixed serialVersionUID.
 */
package unnamed;

import java.util.HashMap;

public final class ErrorCodeMap extends HashMap {
    private static final long serialVersionUID = -1L;
}

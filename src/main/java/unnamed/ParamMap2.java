/*
 * A final, raw-typed HashMap subclass that adds nothing except a fixed serialVersionUID.
 */
package unnamed;

import java.util.HashMap;

public final class ParamMap2 extends HashMap {
    private static final long serialVersionUID = -1L;
}

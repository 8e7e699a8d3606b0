/*
 * A final HashMap subclass that adds nothing beyond a fixed serialVersionUID.
 */
package unnamed;

import java.util.HashMap;

public final class NamedMap extends HashMap {


    private static final long serialVersionUID = -1;
}

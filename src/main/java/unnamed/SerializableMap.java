/*
 * A HashMap subtype that fixes its serialization version id at -1.
 */
package unnamed;

import java.util.HashMap;

public final class SerializableMap extends HashMap {
    private static final long serialVersionUID = -1;
}

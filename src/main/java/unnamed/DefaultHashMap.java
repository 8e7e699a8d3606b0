/*
 * HashMap subclass adding nothing but a no-argument constructor and a serial version id.
 */
package unnamed;

import java.util.HashMap;

public final class DefaultHashMap<K, V> extends HashMap<K, V> {
    private static final long serialVersionUID = -1;

    public DefaultHashMap() {
        super();
    }

}

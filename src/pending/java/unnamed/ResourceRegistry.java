package unnamed;

import java.util.LinkedHashMap;

/**
 * Holds entries in insertion order and disposes of them together, clearing each one before the map
 * is emptied.
 */
public final class ResourceRegistry {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final void disposeAll() {
        for (Object next : this.entries.values()) {
            ((BaseViewModel)next).clear();
        }
        // Emptying the map only after the loop keeps it unchanged while its values are being
        // iterated.
        this.entries.clear();
    }
}

/*
 * Stateless ready-state value: every instance equals every other, and its hash and text are
 * constants.
 */
package unnamed;

public final class ReadyState extends AdapterBase {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReadyState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike, since equals accepts any
        // ReadyState.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Ready(hasWidgetData=false)";
    }
}

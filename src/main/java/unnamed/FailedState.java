/*
 * Singleton marker value meaning a failed state. Every FailedState compares equal and shares one
 * fixed hash code, and toString gives "Failed".
 */
package unnamed;

public final class FailedState extends AdapterBase {
    public static final FailedState INSTANCE = new FailedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any FailedState instance counts as equal, not just INSTANCE.
        if (!(o instanceof FailedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1457161668;
    }

    @Override
    public final String toString() {
        return "Failed";
    }
}

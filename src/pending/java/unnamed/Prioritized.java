package unnamed;

/**
 * Orders payloads by ascending priority; payload and visible play no part in the comparison.
 */
public final class Prioritized implements Comparable {
    public final int priority;
    public final Payload payload;
    public final boolean visible;

    public Prioritized(int i, Payload payload, boolean z) {
        this.priority = i;
        this.payload = payload;
        this.visible = z;
    }

    @Override
    public final int compareTo(Object obj) {
        Prioritized prioritized = (Prioritized) obj;
        // Priority 3 compared against 5 gives -2, so 3 sorts first.
        return this.priority - prioritized.priority;
    }
}

package unnamed;

/**
 * Marker holding a single long time value fixed at construction.
 */
public final class Timestamp implements Marker {
    public final long timeMillis;

    public Timestamp(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}

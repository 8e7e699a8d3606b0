/*
 * An immutable pair of a payload and a time in milliseconds.
 */
package unnamed;

public final class TimedEntry {
    public final EntryPayload payload;
    public final long timeMillis;

    public TimedEntry(long timeMillis, EntryPayload payload) {
        this.timeMillis = timeMillis;
        this.payload = payload;
    }
}

/*
 * Immutable holder pairing an entry value with an integer count and an enabled flag.
 */
package unnamed;

public final class CountedEntry {
    public final EntryValue entry;
    public final int count;
    public final boolean enabled;

    public CountedEntry(EntryValue entry, int count, boolean enabled) {
        this.entry = entry;
        this.count = count;
        this.enabled = enabled;
    }
}

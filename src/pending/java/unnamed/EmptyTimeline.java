/*
 * Timeline with no entries or groups. Both counts are zero, indexOf returns -1 for any object, and
 * every indexed lookup throws IndexOutOfBoundsException because no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends PlaybackTimeline {
    @Override // unnamed.PlaybackTimeline
    public final int entryCount() {
        return 0;
    }

    @Override // unnamed.PlaybackTimeline
    public final TimelineEntry getEntry(int index, TimelineEntry entry, long position) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.PlaybackTimeline
    public final int groupCount() {
        return 0;
    }

    @Override // unnamed.PlaybackTimeline
    public final TimelineGroup getGroup(int index, TimelineGroup group, boolean withDetails) {
        throw new IndexOutOfBoundsException();
    }

    @Override // unnamed.PlaybackTimeline
    public final int indexOf(Object obj) {
        return -1;
    }

    @Override // unnamed.PlaybackTimeline
    public final Object getUid(int index) {
        throw new IndexOutOfBoundsException();
    }
}

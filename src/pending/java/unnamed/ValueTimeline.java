/*
 * Base for timelines that report a duration, expose track groups and accept track selections;
 * EMPTY is a shared instance over an empty source.
 */
package unnamed;

public abstract class ValueTimeline {
    public static final DefaultTimeline EMPTY;

    static {
        EmptySource emptySource = EmptySource.INSTANCE;
        EMPTY = new DefaultTimeline(null, emptySource);
    }

    /**
     * Subclasses override to report deferred status; by default not deferred.
     */
    public boolean isDeferred() {
        return false;
    }

    public abstract long getDurationUs();

    public abstract TrackGroupList getTrackGroups();

    public abstract void selectTracks(TrackSelectionList selections);
}

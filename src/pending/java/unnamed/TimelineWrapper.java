/*
 * A forwarding timeline whose behavior is set by which constructor ran. The one-argument form
 * (mode 0) rewrites periods and keeps a TimelineWindow in extra as scratch. The two-argument form
 * (mode 1) stores a MediaItem in extra and puts it into every window returned. Calls that a mode
 * does not override go to the wrapped timeline unchanged.
 */
package unnamed;

public final class TimelineWrapper extends ForwardingMediaTimeline {
    public final int mode;
    public final Object extra;

    public TimelineWrapper(MediaTimeline mediaTimeline) {
        super(mediaTimeline);
        this.mode = 0;
        this.extra = new TimelineWindow();
    }

    @Override
    public TimelinePeriod getPeriod(int n, TimelinePeriod period, boolean bl) {
        switch (this.mode) {
            default: {
                return super.getPeriod(n, period, bl);
            }
            case 0: {
                MediaTimeline timeline = this.timeline;
                TimelinePeriod result = timeline.getPeriod(n, period, bl);
                // The scratch window in extra is reused on every call, so concurrent calls on one
                // instance share it.
                if (timeline.getWindow(result.windowIndex, (TimelineWindow)this.extra, 0L).needsReset()) {
                    Object obj2 = period.id;
                    Object obj3 = period.uid;
                    int windowIndex = period.windowIndex;
                    long l = period.durationUs;
                    long l2 = period.offsetUs;
                    PeriodExtras extras = PeriodExtras.DEFAULT;
                    // When the window needs a reset, the period is set again from the given
                    // period's fields with the final flag true; otherwise the result is only
                    // marked as a placeholder.
                    result.set(obj2, obj3, windowIndex, l, l2, true);
                } else {
                    result.isPlaceholder = true;
                }
                return result;
            }
        }
    }

    @Override
    public TimelineWindow getWindow(int n, TimelineWindow window, long l) {
        switch (this.mode) {
            default: {
                return super.getWindow(n, window, l);
            }
            case 1: {
                // The wrapped timeline fills the window first, then its media item is replaced.
                super.getWindow(n, window, l);
                // extra holds a MediaItem only in mode 1, which is the only mode that reaches this
                // cast.
                MediaItemConfig mediaItemConfig = (window.mediaItem = (MediaItem)this.extra).config;
                return window;
            }
        }
    }

    public TimelineWrapper(MediaTimeline mediaTimeline, MediaItem mediaItem) {
        super(mediaTimeline);
        this.mode = 1;
        this.extra = mediaItem;
    }
}

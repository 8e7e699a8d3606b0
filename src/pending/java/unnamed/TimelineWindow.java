/*
 * Holds the mutable state of one playback window: media item, tag, optional manifest, three
 * millisecond timestamps, seekable, dynamic and placeholder flags, a duration in microseconds and
 * a period index range. set overwrites all twelve fields in one call. equals and hashCode both use
 * the same twelve fields, so windows filled by identical set calls compare equal and hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TimelineWindow {
    /**
     * A shared identity object, so a tag equals it only when it is this exact instance.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    /**
     * The media item used whenever set receives null, so mediaItem is never null after set.
     */
    public static final MediaItem EMPTY_TIMELINE;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public long elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public Manifest manifest;
    public boolean isPlaceholder;
    public long durationUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public Object tag = PLACEHOLDER_UID;
    public MediaItem mediaItem = EMPTY_TIMELINE;

    static {
        PlaybackProperties properties;
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        RegularSequence emptySequence = RegularSequence.EMPTY;
        List list = Collections.EMPTY_LIST;
        RegularSequence emptySequence2 = RegularSequence.EMPTY;
        MediaDefaults defaults = MediaDefaults.INSTANCE;
        Uri uri = Uri.EMPTY;
        // Uri.EMPTY is a non-null constant, so properties is built from it here.
        if (uri != null) {
            properties = new PlaybackProperties(uri, emptySequence2);
        } else {
            properties = null;
        }
        EMPTY_TIMELINE = new MediaItem("androidx.media3.common.Timeline", new Bootstrap(), properties, new Manifest(), MediaDetails.EMPTY);
        String value = EmptyStringHolder.VALUE;
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
        Integer.toString(12, 36);
        Integer.toString(13, 36);
    }

    public final boolean hasManifest() {
        return this.manifest != null;
    }

    @Override
    public final int hashCode() {
        // The seed 217 is 7 * 31. tag and mediaItem must be non-null here; set guarantees this for
        // mediaItem.
        int hash = (this.tag.hashCode() + 217) * 31 + this.mediaItem.hashCode();
        Manifest manifest = this.manifest;
        // Multiplying by 961, which is 31 * 31, advances the hash by two steps at once. A null
        // manifest contributes 0.
        hash = (hash * 961 + (manifest == null ? 0 : manifest.hashCode())) * 31;
        long presentationStartTimeMs = this.presentationStartTimeMs;
        long windowStartTimeMs = this.windowStartTimeMs;
        long elapsedRealtimeEpochOffsetMs = this.elapsedRealtimeEpochOffsetMs;
        // Each long is folded to an int as (v ^ v >>> 32), the same way Long.hashCode works, and
        // each boolean contributes 1 or 0.
        hash = (((((hash + (int) (presentationStartTimeMs ^ presentationStartTimeMs >>> 32)) * 31
                + (int) (windowStartTimeMs ^ windowStartTimeMs >>> 32)) * 31
                + (int) (elapsedRealtimeEpochOffsetMs ^ elapsedRealtimeEpochOffsetMs >>> 32)) * 31
                + (this.isSeekable ? 1 : 0)) * 31 + (this.isDynamic ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0);
        long durationUs = this.durationUs;
        return (((hash * 961 + (int) (durationUs ^ durationUs >>> 32)) * 31 + this.firstPeriodIndex) * 31 + this.lastPeriodIndex) * 31;
    }

    public final void set(MediaItem mediaItem, boolean isSeekable, boolean isDynamic, Manifest manifest, long durationUs) {
        this.tag = PLACEHOLDER_UID;
        if (mediaItem == null) {
            mediaItem = EMPTY_TIMELINE;
        }
        this.mediaItem = mediaItem;
        // The three timestamps are reset to Long.MIN_VALUE + 1, because set takes no values for
        // them.
        this.presentationStartTimeMs = -9223372036854775807L;
        this.windowStartTimeMs = -9223372036854775807L;
        this.elapsedRealtimeEpochOffsetMs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.manifest = manifest;
        this.durationUs = durationUs;
        // The period range collapses to the single index 0, and isPlaceholder is cleared.
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly rather than through instanceof. Objects.equals handles a
        // null manifest on either side.
        if (obj != null && TimelineWindow.class.equals(obj.getClass())) {
            TimelineWindow timelineWindow = (TimelineWindow) obj;
            if (Objects.equals(this.tag, timelineWindow.tag) && Objects.equals(this.mediaItem, timelineWindow.mediaItem) && Objects.equals(this.manifest, timelineWindow.manifest) && this.presentationStartTimeMs == timelineWindow.presentationStartTimeMs && this.windowStartTimeMs == timelineWindow.windowStartTimeMs && this.elapsedRealtimeEpochOffsetMs == timelineWindow.elapsedRealtimeEpochOffsetMs && this.isSeekable == timelineWindow.isSeekable && this.isDynamic == timelineWindow.isDynamic && this.isPlaceholder == timelineWindow.isPlaceholder && this.durationUs == timelineWindow.durationUs && this.firstPeriodIndex == timelineWindow.firstPeriodIndex && this.lastPeriodIndex == timelineWindow.lastPeriodIndex) {
                return true;
            }
            return false;
        }
        return false;
    }
}

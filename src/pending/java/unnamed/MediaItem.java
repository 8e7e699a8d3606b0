/*
 * Describes one media item as an id plus five configuration parts held in final fields, with
 * equals and hashCode built from those parts. fromUri fills every part with defaults and adds a
 * LocalConfiguration only when the string is non-null.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MediaItem {
    public static final int UNSET_FLAGS;
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaFormat2 mediaMetadata;
    public final DataSourceFactory clippingProperties;
    public final MediaSourceFactory requestMetadata;

    static {
        PositionHolder positionHolder = new PositionHolder();
        ClippingPlaceholder clippingPlaceholder = new ClippingPlaceholder();
        List emptyList = Collections.EMPTY_LIST;
        DefaultTrackSource defaultTrackSource = ImmutableCollections.DEFAULT_TRACK_SOURCE;
        EmptyTimeline instance = EmptyTimeline.INSTANCE;
        ExtractorFactory extractorFactory = new ExtractorFactory();
        MediaSourceFactory mediaSourceFactory = MediaSourceFactory.DEFAULT;
        new DataSourceFactory(positionHolder);
        new LiveConfiguration(extractorFactory);
        MediaFormat2 mediaFormat2 = MediaFormat2.DEFAULT;
        FlashModeMapper.of(0, 1, 2, 3, 4);
        Names.toFieldKey(5);
        UNSET_FLAGS = 0;
    }

    /**
     * Argument order differs from field order: the second argument becomes clippingProperties, and
     * the last becomes requestMetadata.
     */
    public MediaItem(String str, DataSourceFactory dataSourceFactory, LocalConfiguration localConfiguration, LiveConfiguration liveConfiguration, MediaFormat2 mediaFormat2, MediaSourceFactory mediaSourceFactory) {
        this.mediaId = str;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaFormat2;
        this.clippingProperties = dataSourceFactory;
        this.requestMetadata = mediaSourceFactory;
    }

    public static MediaItem fromUri(String str) {
        PositionHolder positionHolder = new PositionHolder();
        ClippingPlaceholder clippingPlaceholder = new ClippingPlaceholder();
        List emptyList = Collections.EMPTY_LIST;
        DefaultTrackSource defaultTrackSource = ImmutableCollections.DEFAULT_TRACK_SOURCE;
        EmptyTimeline instance = EmptyTimeline.INSTANCE;
        ExtractorFactory extractorFactory = new ExtractorFactory();
        MediaSourceFactory mediaSourceFactory = MediaSourceFactory.DEFAULT;
        // A null string leaves localConfiguration null, which both equals and hashCode accept.
        // Otherwise the parsed Uri goes into a LocalConfiguration together with two nulls, an
        // empty list, EmptyTimeline.INSTANCE and the long -9223372036854775807.
        Uri parse = str == null ? null : Uri.parse(str);
        LocalConfiguration localConfiguration = parse != null ? new LocalConfiguration(parse, null, null, emptyList, instance, -9223372036854775807L) : null;
        return new MediaItem("", new DataSourceFactory(positionHolder), localConfiguration, new LiveConfiguration(extractorFactory), MediaFormat2.DEFAULT, mediaSourceFactory);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MediaItem) {
            MediaItem mediaItem = (MediaItem) obj;
            // mediaId, localConfiguration, mediaMetadata and requestMetadata are compared
            // null-safely. clippingProperties and liveConfiguration are called directly, so this
            // item's own values for those two must be non-null.
            return Objects.equals(this.mediaId, mediaItem.mediaId) && this.clippingProperties.equals(mediaItem.clippingProperties) && Objects.equals(this.localConfiguration, mediaItem.localConfiguration) && this.liveConfiguration.equals(mediaItem.liveConfiguration) && Objects.equals(this.mediaMetadata, mediaItem.mediaMetadata) && Objects.equals(this.requestMetadata, mediaItem.requestMetadata);
        }
        return false;
    }

    public final int hashCode() {
        // Folds mediaId, localConfiguration, liveConfiguration, clippingProperties and
        // mediaMetadata in that order, each step multiplying by 31 and wrapping on overflow:
        // ((((id*31 + local)*31 + live)*31 + clip)*31 + meta)*31. For fromUri(null), the empty id
        // and the null local both give 0, which leaves ((live*31 + clip)*31 + meta)*31.
        int hashCode = this.mediaId.hashCode() * 31;
        LocalConfiguration localConfiguration = this.localConfiguration;
        int result = (this.mediaMetadata.hashCode() + ((this.clippingProperties.hashCode() + ((this.liveConfiguration.hashCode() + ((hashCode + (localConfiguration != null ? localConfiguration.hashCode() : 0)) * 31)) * 31)) * 31)) * 31;
        // requestMetadata is only null-checked here, not hashed. Leaving it out of the hash still
        // keeps the hashes of equal items equal.
        this.requestMetadata.getClass();
        return result;
    }
}

/*
 * Value object that describes an audio format either by its channel masks or by a plain maximum
 * channel count. The set constructor derives maxChannelCount from the masks. The int constructor
 * stores the count directly and leaves channelMasks null. DEFAULT uses format 2: on API 33 and
 * above it holds masks for channel counts 1 through 10, and below that it stores a count of 10.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {

    public static final AudioProfile DEFAULT;
    public final int format;
    public final int maxChannelCount;
    /**
     * Null when built with the count constructor; equals and hashCode both allow for that null.
     */
    public final pa4 channelMasks;

    static {
        AudioProfile profile;
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableListBuilder builder = new ImmutableListBuilder(4);
            for (int count = 1; count <= 10; count++) {
                builder.add(Names.channelMask(count));
            }
            profile = new AudioProfile(2, builder.build());
        } else {
            profile = new AudioProfile(2, 10);
        }
        DEFAULT = profile;
    }

    public AudioProfile(int format, Set set) {
        this.format = format;
        this.channelMasks = pa4.fromSet(set);
        Iterator iterator = this.channelMasks.unmodifiableIterator();
        int iMax = 0;
        while (iterator.hasNext()) {
            // bitCount gives the channels in one mask. For example, masks with 1, 2 and 6 set bits
            // give maxChannelCount 6, and an empty set leaves it 0.
            iMax = Math.max(iMax, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = iMax;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, with 31 as multiplier, so equal
        // profiles hash equally.
        return (((this.format * 31) + this.maxChannelCount) * 31) + (this.channelMasks == null ? 0 : this.channelMasks.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioProfile[format=");
        sb.append(this.format);
        sb.append(", maxChannelCount=");
        sb.append(this.maxChannelCount);
        sb.append(", channelMasks=");
        sb.append(this.channelMasks);
        sb.append(']');
        return sb.toString();
    }

    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
}

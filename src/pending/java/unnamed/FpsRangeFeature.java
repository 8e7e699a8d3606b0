/*
 * Priority feature of type FPS_RANGE describing a fixed frame rate of 60 to 60; DEFAULT_FPS_RANGE
 * separately holds 30 to 30.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends PriorityProvider {
    public final FpsRangeType type;
    public final int minFps;
    public final int maxFps;

    public static final Range DEFAULT_FPS_RANGE;

    static {
        Integer desiredFps = 30;
        DEFAULT_FPS_RANGE = new Range(desiredFps, desiredFps);
    }


    public FpsRangeFeature() {
        this.minFps = 60;
        this.maxFps = 60;
        this.type = FpsRangeType.FPS_RANGE;
    }

    @Override
    public final FpsRangeType getType() {
        return this.type;
    }



    @Override
    public final String toString() {
        // With the default constructor this gives FpsRangeFeature(minFps=60, maxFps=60).
        return TextBuilders.appendLast(new StringBuilder("FpsRangeFeature(minFps=").append(this.minFps).append(", maxFps="), this.maxFps, ')');
    }

}

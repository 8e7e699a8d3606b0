/*
 * Size and timing settings: implementers supply both timeouts and the threshold; scale, minimum
 * size (48 by 48), limit and margin default.
 */
package unnamed;

public interface SizeConfig {
    default float scaleFactor() {
        return 2.0F;
    }

    default long minimumSize() {
        return Dimensions.pack(48.0F, 48.0F);
    }

    default float upperLimit() {
        return Float.MAX_VALUE;
    }

    default float margin() {
        return 16.0F;
    }

    long primaryTimeout();

    long secondaryTimeout();

    float threshold();
}

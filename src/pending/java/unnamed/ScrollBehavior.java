/*
 * Contract for a scroll handler: consumeDelta, performFling and isActive must be supplied, while
 * shouldIntercept and shouldStopPropagation default to true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScrollBehavior {
    float consumeDelta(float delta);

    Object performFling(ChannelHolder holder, Function2 block, of1 continuation);

    boolean isActive();

    default boolean shouldIntercept() {
        return true;
    }

    default boolean shouldStopPropagation() {
        return true;
    }
}

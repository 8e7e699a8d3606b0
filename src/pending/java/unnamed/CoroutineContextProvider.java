package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A flow that can create a copy of itself for another coroutine context.
 */
public interface CoroutineContextProvider extends Flow {
    /**
     * Receives the target context together with the int and OverflowStrategy given for the new
     * flow.
     */
    Flow withCoroutineContext(
            CoroutineContext context, int durationUs, OverflowStrategy extraBufferCapacity);
}

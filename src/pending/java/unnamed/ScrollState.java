/*
 * A scroll model. It keeps int snapshot states for position, viewport size, content size and a
 * maximum that starts at Integer.MAX_VALUE. A ScrollableState handles delta consumption and
 * flings, and two lazily derived flags handle scrolling forward and backward. The ScrollBehavior
 * methods delegate to these.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ScrollState
implements ScrollBehavior {
    public final ParcelableIntState scrollPosition;
    public final ParcelableIntState viewportSizeState;
    public final ParcelableIntState contentSizeState;
    public final Collector scrollQueue;
    public float velocity;
    public final ParcelableIntState maxPosition;
    public final ScrollableState scrollableState;
    public final LazyShader canScrollForwardState;
    public final LazyShader canScrollBackwardState;
    public static final ConverterHolder DEFAULT_SPEC;

    static {
        ScrollConverter scrollConverter = new ScrollConverter(6, (byte)0);
        ScrollSpec scrollSpec = new ScrollSpec(12);
        DEFAULT_SPEC = new ConverterHolder(21, scrollConverter, scrollSpec, false);
    }

    public ScrollState(int n) {
        this.scrollPosition = new ParcelableIntState(n);
        this.viewportSizeState = new ParcelableIntState(0);
        this.contentSizeState = new ParcelableIntState(0);
        this.scrollQueue = new Collector();
        this.maxPosition = new ParcelableIntState(Integer.MAX_VALUE);
        // ScrollableState is built with a function that holds this instance. consumeDelta,
        // performFling and isActive all delegate to it.
        this.scrollableState = new ScrollableState(new DispatchFunction12(1, this));
        // ComparisonCheck index 0 backs canScrollBackwardState and index 1 backs
        // canScrollForwardState, and each is computed on its first read.
        this.canScrollBackwardState = LazyProvider.lazy(new ComparisonCheck(this, 0));
        this.canScrollForwardState = LazyProvider.lazy(new ComparisonCheck(this, 1));
    }

    @Override
    public final boolean isActive() {
        return this.scrollableState.isActive();
    }

    @Override
    public final boolean shouldIntercept() {
        // Answers with the forward flag, while shouldStopPropagation answers with the backward
        // flag.
        return (Boolean)this.canScrollForwardState.getValue();
    }

    @Override
    public final boolean shouldStopPropagation() {
        return (Boolean)this.canScrollBackwardState.getValue();
    }

    @Override
    public final float consumeDelta(float f) {
        return this.scrollableState.consumeDelta(f);
    }

    @Override
    public final Object performFling(ChannelHolder channelHolder, Function2 block, Continuation continuation) {
        Object result = this.scrollableState.performFling(channelHolder, block, continuation);
        // The suspended marker is passed back unchanged so that the caller suspends. Any completed
        // value is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

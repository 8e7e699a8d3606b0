/*
 * Collects image states from a flow and forwards each one to update on the target
 * ImageStateHolder. Each emission completes at once with Unit and never suspends. Equality and
 * hash go through a function reference to the target's updateState method, so collectors are
 * compared by that reference.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KFunction;

public final class PainterStateListener implements FlowCollector, FunctionBase {
    public final ImageStateHolder target;

    public PainterStateListener(ImageStateHolder imageStateHolder) {
        this.target = imageStateHolder;
    }

    @Override
    public final KFunction getFunctionReference() {
        return new FunctionReference(2, 4, ImageStateHolder.class, this.target, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V");
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FlowCollector) && (obj instanceof FunctionBase)) {
            return getFunctionReference().equals(((FunctionBase) obj).getFunctionReference());
        }
        return false;
    }

    @Override
    public final Object onStateChanged(Object obj, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than an ImageState.
        ImageState imageState = (ImageState) obj;
        this.target.update(imageState);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return unit;
    }

    @Override
    public final int hashCode() {
        return getFunctionReference().hashCode();
    }
}

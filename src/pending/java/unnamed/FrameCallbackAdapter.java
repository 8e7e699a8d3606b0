/*
 * Wraps an AbstractSession as a FrameEndScheduler bound to its scheduleFrameEndCallback method.
 * Equality and hash are delegated to a function reference naming that method on the target, so
 * adapters compare by that reference rather than by identity.
 */
package unnamed;

import kotlin.reflect.KFunction;

public final class FrameCallbackAdapter implements FrameEndScheduler, FunctionBase {
    public final AbstractSession target;

    public FrameCallbackAdapter(AbstractSession abstractSession) {
        this.target = abstractSession;
    }

    @Override
    public final KFunction getFunctionReference() {
        // A new reference is built on each call, so equals and hashCode depend on the reference's
        // value equality.
        return new FunctionReferenceBase(1, 0, AbstractSession.class, this.target, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FrameEndScheduler) && (obj instanceof FunctionBase)) {
            return getFunctionReference().equals(((FunctionBase) obj).getFunctionReference());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionReference().hashCode();
    }
}

/*
 * A coroutine-context element that also acts as a value collector. collect forwards to a za0
 * delegate built around an IndexedLambda holding this. The CoroutineContext methods delegate to
 * the standard kotlin.coroutines helpers with this as the single element. cancelJob cancels
 * whatever job is stored, under an internal lock. remainingAttempts starts at 5 and lastShownTime
 * at 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopedJobHolder implements ValueCollector2 {
    public final za0 delegate;
    public final ho1 scope;
    public gm0 job;
    public int remainingAttempts;
    public long lastShownTime;
    public final Object lock;

    public ScopedJobHolder(TimeoutGuard scope) {
        this.scope = scope;
        // The delegate is created here, before lock is assigned, and captures this holder.
        this.delegate = new za0(new IndexedLambda(11, this));
        this.lock = new Object();
        this.remainingAttempts = 5;
    }

    public final void cancelJob() {
        // The job is read under lock; a null job makes this a no-op, otherwise z(null) is called
        // on it with no cause.
        synchronized (this.lock) {
            gm0 currentJob = this.job;
            if (currentJob != null) {
                currentJob.z(null);
            }
        }
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // A single-element context: the operation runs once, with this holder as the element.
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.f key) {
        return kotlin.coroutines.e.a(this, key);
    }

    @Override
    public final Object collect(Function1 function1, of continuation) {
        // Collection is handled entirely by the delegate created in the constructor.
        return this.delegate.N(function1, continuation);
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.f key) {
        return kotlin.coroutines.e.b(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return kotlin.coroutines.e.c(this, coroutineContext);
    }
}

/*
 * Coroutine context element that installs a value into a ThreadLocal while a coroutine runs on a
 * thread, then restores the previous value. updateThreadContext returns the old value, and the
 * coroutine machinery later hands it back to restoreThreadContext. Lookup and removal by key both
 * compare against a key built from the ThreadLocal.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalContextElement implements ThreadContextElement {
    public final ThreadLocalKey key;
    public final Object value;
    public final ThreadLocal threadLocal;

    public ThreadLocalContextElement(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final Object updateThreadContext() {
        // Returning the previous value lets restoreThreadContext put it back; with "x" stored and
        // value "y", the thread sees "y" until restore sets "x" again.
        Object oldValue = threadLocal.get();
        threadLocal.set(value);
        return oldValue;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final void restoreThreadContext(Object obj) {
        threadLocal.set(obj);
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // As a single element, fold applies the function once, with this element.
        return function2.invoke(obj, this);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ')';
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        if (this.key.equals(key)) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return kotlin.coroutines.e.c(this, coroutineContext);
    }
}

/*
 * Thread factory whose naming rule depends on kind, with delegate holding the executor, the
 * wrapped factory or the name.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;
    public final Object delegate;

    public NamedThreadFactory2(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Always uses kind 1 and wraps the default thread factory.
     */
    public NamedThreadFactory2(FactoryArg factory) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Object obj = this.delegate;
        switch (this.kind) {
            // Builds a name from a fixed prefix and the executor's next counter value, and records
            // the new thread in the executor through a weak reference.
            case 0:
                Thread thread = new Thread(runnable, HashHelper.formatName(((SingleThreadExecutor) obj).counter.getAndIncrement(), "Google consent worker #"));
                ((SingleThreadExecutor) obj).owner = new WeakReference(thread);
                return thread;
            // Lets the wrapped factory create the thread, then gives it a fixed name.
            case 1:
                Thread thread2 = ((ThreadFactory) obj).newThread(runnable);
                thread2.setName("ScionFrontendApi");
                return thread2;
            // Any other kind treats delegate as the thread name.
            default:
                String str = EmptyStringHolder.EMPTY;
                return new Thread(runnable, (String) obj);
        }
    }
}

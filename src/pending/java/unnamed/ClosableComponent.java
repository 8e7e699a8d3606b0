/*
 * Tracks resources and child components for one component and releases them together. Resources go
 * into closeables and are released in closeAll according to their runtime type, after which each
 * child is disposed and both lists are emptied. setEnabled pushes the enabled flag down to the
 * children, combined with each child's own flag. Subclasses must supply onInitialize; the other
 * hooks do nothing by default.
 */
package unnamed;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ClosableComponent {

    /**
     * Copy-on-write list, so the iteration in closeAll works on a snapshot even if entries are
     * added during it.
     */
    public final CopyOnWriteArrayList closeables;
    public final ArrayList children;
    public boolean enabled;

    public ClosableComponent(boolean enabled) {
        this.children = new ArrayList();
        this.enabled = enabled;
        this.closeables = new CopyOnWriteArrayList();
    }

    public abstract void onInitialize();

    public void onBind() {
    }

    public void onEvent(Params params) {
    }

    public void onStateChanged(Params params) {
    }

    /**
     * An exception from any close stops the loop, leaving later entries and all children
     * untouched, and is rethrown unchanged through sneakyRethrow.
     */
    public final void closeAll() {
        try {

            Iterator iterator = this.closeables.iterator();

            while (iterator.hasNext()) {

                Object closeable = iterator.next();

                if (closeable instanceof AutoCloseable) {
                    ((AutoCloseable) closeable).close();
                    continue;
                }

                if (closeable instanceof ExecutorService) {

                    ExecutorService pool = (ExecutorService) closeable;

                    // The process-wide common pool is left running and is not waited on.
                    if (pool == ForkJoinPool.commonPool()) {
                        continue;
                    }

                    boolean terminated = pool.isTerminated();

                    if (!terminated) {

                        pool.shutdown();

                        boolean interrupted = false;

                        // Waits until the pool ends. The first interrupt switches to shutdownNow,
                        // and later interrupts are absorbed. The thread's interrupt flag is
                        // restored once waiting is over.
                        while (!terminated) {

                            try {
                                terminated = pool.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    pool.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }

                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }

                    continue;
                }

                // An entry of any other type goes to ThrowHelper.throwIllegalArgument, and the
                // method then returns without clearing either list or disposing children.
                if (!(closeable instanceof TypedArray)) {
                    ThrowHelper.throwIllegalArgument();
                    return;
                }

                ((TypedArray) closeable).recycle();
            }

            this.closeables.clear();

            Iterator childIterator = this.children.iterator();
            while (childIterator.hasNext()) {
                ((ChildComponent) childIterator.next()).dispose();
            }

            this.children.clear();

        } catch (Throwable t) {
            throw sneakyRethrow(t);
        }
    }

    public final void setEnabled(boolean enabled) {

        this.enabled = enabled;

        Iterator iterator = this.children.iterator();

        while (iterator.hasNext()) {

            ChildComponent child = (ChildComponent) iterator.next();

            // Example: with enabled false, every child gets false. With enabled true, a child
            // whose locallyEnabled is false stays disabled.
            boolean nextEnabled = child.locallyEnabled && enabled;

            child.setEnabled(nextEnabled);
        }
    }

    // Rethrows a checked exception from close() without wrapping it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves as it is. The declared
        // RuntimeException return lets callers write throw sneakyRethrow(t).
        throw (T) thrown;
    }
}

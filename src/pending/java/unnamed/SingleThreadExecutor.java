/*
 * Executor backed by a one-thread pool: tasks submitted from the worker thread run at once on that
 * thread, and others queue in order.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SingleThreadExecutor implements Executor {

    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public WeakReference workerThread = new WeakReference(null);
    public final ThreadPoolExecutor executor;

    public SingleThreadExecutor() {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(0, this);
        // One core and one max thread with an unbounded LinkedBlockingQueue run tasks one at a
        // time in submission order; the 30 second keep-alive lets the idle thread end once core
        // timeout is allowed below.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.executor = threadPoolExecutor;
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Matches only after workerThread has been set to a thread, since it starts empty; running
        // inline keeps a task from queuing behind itself.
        if (Thread.currentThread() == this.workerThread.get()) {
            runnable.run();
        } else {
            this.executor.execute(runnable);
        }
    }
}

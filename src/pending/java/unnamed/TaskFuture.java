/*
 * Future that runs a task through an InterruptibleRunner kept in a volatile field. run executes
 * the runner and then clears it. When wasInterrupted() is true, interruptIfRunning interrupts the
 * thread the runner currently holds, and it always clears the field. pendingToString shows the
 * runner while it is set.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class TaskFuture extends BaseFuture implements RunnableFuture {
    public volatile InterruptibleRunner runner;

    public TaskFuture(Callable callable) {
        this.runner = new CallableRunner(this, callable);
    }

    /**
     * Leaves runner null, so run does nothing.
     */
    public TaskFuture() {
    }

    @Override 
    public final void interruptIfRunning() {
        InterruptibleRunner runner;
        if (wasInterrupted() && (runner = this.runner) != null) {
            ClientTask parked = InterruptibleRunner.PARKED;
            ClientTask done = InterruptibleRunner.DONE;
            Runnable current = (Runnable) runner.get();
            if (current instanceof Thread) {
                InterruptBlocker blocker = new InterruptBlocker(runner);
                blocker.setOwner(Thread.currentThread());
                // The swap succeeds only while the runner still holds that same thread, so no
                // interrupt is sent once it has changed.
                if (runner.compareAndSet(current, blocker)) {
                    try {
                        ((Thread) current).interrupt();
                    }
                    finally {
                        // Wake the running thread if it parked while being interrupted.
                        if (((Runnable) runner.getAndSet(done)) == parked) {
                            LockSupport.unpark(((Thread) current));
                        }
                    }
                }
            }
        }

        this.runner = null;
    }

    @Override 
    public final String pendingToString() {
        InterruptibleRunner runner = this.runner;
        return runner == null ? super.pendingToString() : "task=[" + runner + "]";
    }

    @Override 
    public void run() {
        InterruptibleRunner runner = this.runner;
        if (runner != null) {
            runner.run();
        }

        // Clearing after run lets the callable be released, and a later run finds null and does
        // nothing.
        this.runner = null;
    }
}

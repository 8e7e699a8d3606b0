/*
 * Provides Executor instances chosen by an int mode. The execute method runs the task at once on
 * the calling thread for every mode except 1, which leaves it unrun. The getDefault method creates
 * one shared mode-0 instance on first use.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * An {@link java.util.concurrent.Executor} that runs each task directly on the thread that
 * submits the task, except {@link #NOOP}, which drops it.
 */
public final class DirectExecutor implements Executor {
    /**
     * The field is volatile so that a thread taking the unlocked fast path in getDefault sees a
     * fully built instance that another thread published.
     */
    public static volatile DirectExecutor defaultInstance;

    /** Does nothing. */
    public static final DirectExecutor NOOP = new DirectExecutor(1);

    public static final DirectExecutor RUNNING = new DirectExecutor(2);

    public static final DirectExecutor IMMEDIATE = new DirectExecutor(3);

    public static final DirectExecutor DIRECT = new DirectExecutor(4);

    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    private final void discard(Runnable runnable) {}

    public static DirectExecutor getDefault() {
        if (defaultInstance != null) {
            return defaultInstance;
        }
        // The second null check under the class lock stops two racing threads from each creating
        // and publishing their own instance.
        synchronized (DirectExecutor.class) {
            if (defaultInstance == null) {
                defaultInstance = new DirectExecutor(0);
            }
        }
        return defaultInstance;
    }

    @Override
    public final void execute(final Runnable runnable) {
        // Only mode 1 skips the task. Modes 0, 2, 3, 4 and any unknown value call run directly, so
        // an exception thrown by the task reaches the caller of execute.
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                break;
            case 2:
                runnable.run();
                break;
            case 3:
                runnable.run();
                return;
            case 4:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}

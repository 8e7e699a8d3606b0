/*
 * Coroutine dispatcher that queues runnables under a lock and hands a callback, which holds this
 * dispatcher, to both a Handler and the Choreographer. dispatch appends to taskQueue and posts
 * frameCallback only while frameScheduled is false, so a burst of dispatches causes one post.
 * drainTasks runs tasks one at a time, taking the lock only to pop, and clears frameScheduled only
 * after it finds the queue empty while holding the lock.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

public final class ChoreographerDispatcher extends DispatcherBase {
    public static final SynchronizedLazy mainDispatcher = Lazies.lazy(DispatcherInitializers.main);
    public static final FrameCounter zeroFrame = new FrameCounter(0);
    public boolean frameScheduled;
    public boolean callbackScheduled;
    public final Choreographer choreographer;
    public final Handler handler;
    public final Object lock;
    public final TaskDeque taskQueue;
    public ArrayList pendingTasks;
    public ArrayList deferredTasks;
    public final DispatchCallback frameCallback;
    public final ChoreographerFrameClock frameCallbackRunner;

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.taskQueue = new TaskDeque();
        this.pendingTasks = new ArrayList<>();
        this.deferredTasks = new ArrayList<>();
        this.frameCallback = new DispatchCallback(this);
        this.frameCallbackRunner = new ChoreographerFrameClock(choreographer, this);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // Appending and the flag check share one lock with drainTasks, so a task added while a
        // drain is ending is either caught by that drain's final empty check or causes a new post.
        synchronized (lock) {
            this.taskQueue.addLast(block);
            if (!this.frameScheduled) {
                this.frameScheduled = true;
                this.handler.post(this.frameCallback);
                if (!this.callbackScheduled) {
                    this.callbackScheduled = true;
                    this.choreographer.postFrameCallback(this.frameCallback);
                }
            }
        }
    }

    // runs queued tasks until the queue is found empty
    public final void drainTasks() {
        boolean shouldWork;
        do {
            Runnable task;
            synchronized (lock) {
                TaskDeque queue = taskQueue;
                task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
            }
            while (task != null) {
                // The task runs outside the lock, so other threads can keep dispatching while it
                // executes.
                task.run();
                synchronized (lock) {
                    TaskDeque queue = taskQueue;
                    task = (Runnable) (queue.isEmpty() ? null : queue.removeFirst());
                }
            }

            // The empty check and the clearing of frameScheduled happen in one locked block; if a
            // task arrived after the inner loop, the outer loop repeats rather than leaving that
            // task with no post pending.
            synchronized (lock) {
                if (taskQueue.isEmpty()) {
                    shouldWork = false;
                    this.frameScheduled = false;
                } else {
                    shouldWork = true;
                }
            }
        } while (shouldWork);
    }
}

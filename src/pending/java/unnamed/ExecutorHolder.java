package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates two shared executors once, when the class is first initialized, both using
 * NamedThreadFactory.
 */
public abstract class ExecutorHolder {

    public static final ThreadPoolExecutor clientPool;
    public static final ExecutorService singleExecutor;

    static {

        ThreadPoolExecutor threadPoolExecutor;
        // A SynchronousQueue stores no tasks, so each submission goes to an idle thread or starts
        // a new one, up to Integer.MAX_VALUE threads; threads beyond the two core threads stop
        // after 10 idle seconds.
        threadPoolExecutor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10, TimeUnit.SECONDS, new SynchronousQueue<>(), new NamedThreadFactory("ClientDefault", 0));
        clientPool = threadPoolExecutor;
        // Runs submitted tasks one at a time, in submission order, on a single thread.
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle", 0));

    }
}

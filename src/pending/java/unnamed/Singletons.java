/*
 * Two static instances, created once when the class is first initialised and shared afterwards.
 */
package unnamed;

public abstract class Singletons {
    public static final ContextHelper mainPool;
    public static final AnalyticsHolder taskExecutor;

    static {
        mainPool = new ContextHelper(24);
        taskExecutor = new AnalyticsHolder(2);
    }
}

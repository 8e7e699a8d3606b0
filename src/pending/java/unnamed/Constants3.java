/*
 * Holds two shared defaults: a TaggedFactory built with 6 and a DirectExecutor built with 5.
 */
package unnamed;

public abstract class Constants3 {
   public static final TaggedFactory defaultScheduler = new TaggedFactory(6);
   public static final DirectExecutor defaultDispatcher = new DirectExecutor(5);
}

/*
 * Builds the shared executors once, in the static initializer, and wraps each one for task
 * submission. They are a default pool shaped by remote config, a fixed loader pool, a single
 * active-view thread, a three-thread scheduled pool with its dispatcher, a queue executor, and one
 * over ImmediateExecutor. Thread names come from each factory's prefix.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
   public static final TaskExecutor2 defaultExecutor;
   public static final TaskExecutor2 loaderExecutor;
   public static final TaskExecutor2 activeViewExecutor;
   public static final ScheduledPool scheduleExecutor;
   public static final ScheduledTaskExecutor scheduleDispatcher;
   public static final TaskExecutor2 singleThreadDispatcher;
   public static final TaskExecutor2 unconfinedDispatcher;

   static {
      ConfigKey enabledKey = RemoteConfigKeys.CUSTOM_POOL_ENABLED;
      RemoteConfigHolder holder = RemoteConfigHolder.instance;
      ConfigValues values = holder.values;
      ConfigValues configValues = holder.values;
      Object enabled = values.get(enabledKey);
      TimeUnit unit = TimeUnit.SECONDS;
      ThreadPoolExecutor executor;
      // The configured pool is used only when all three settings are present.
      configured: {
         // The enabled setting must also be true, not just present, and the cast unboxes it.
         if(enabled != null && (Boolean)configValues.get(enabledKey)) {
            ConfigKey sizeKey = RemoteConfigKeys.DEFAULT_POOL_SIZE;
            if(configValues.get(sizeKey) != null) {
               ConfigKey timeoutKey = RemoteConfigKeys.ALLOW_CORE_TIMEOUT;
               if(configValues.get(timeoutKey) != null) {
                  // Example: a size of 4 gives four core and four maximum threads with an
                  // unbounded queue, so extra tasks wait instead of adding threads. The timeout
                  // setting decides whether idle core threads exit after 10 seconds.
                  executor = new ThreadPoolExecutor(((Integer)configValues.get(sizeKey)).intValue(),
                        ((Integer)configValues.get(sizeKey)).intValue(), 10L, unit, new LinkedBlockingQueue(),
                        new NamedThreadFactory("Default", 1));
                  executor.allowCoreThreadTimeOut((Boolean)configValues.get(timeoutKey));
                  break configured;
               }
            }
         }

         // The fallback uses two core threads, no upper bound and a SynchronousQueue, so a task
         // that finds no idle thread starts a new one. Threads above the core count exit after 10
         // idle seconds.
         executor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, unit, new SynchronousQueue(),
               new NamedThreadFactory("Default", 1));
      }

      defaultExecutor = new TaskExecutor2((Executor)executor);
      ThreadPoolExecutor loader = new ThreadPoolExecutor(5, 5, 10L, unit, new LinkedBlockingQueue(),
            new NamedThreadFactory("Loader", 1));
      // Allowing core threads to time out lets the five loader threads exit after 10 idle seconds.
      loader.allowCoreThreadTimeOut(true);
      loaderExecutor = new TaskExecutor2((Executor)loader);
      ThreadPoolExecutor activeView = new ThreadPoolExecutor(1, 1, 10L, unit, new LinkedBlockingQueue(),
            new NamedThreadFactory("Activeview", 1));
      activeView.allowCoreThreadTimeOut(true);
      activeViewExecutor = new TaskExecutor2((Executor)activeView);
      scheduleExecutor = new ScheduledPool(3, new NamedThreadFactory("Schedule", 1));
      scheduleDispatcher = new ScheduledTaskExecutor(scheduleExecutor);
      TaskQueueExecutor queueExecutor = new TaskQueueExecutor(3);
      singleThreadDispatcher = new TaskExecutor2(queueExecutor);
      unconfinedDispatcher = new TaskExecutor2(ImmediateExecutor.INSTANCE);
   }
}

/*
 * Creates threads through the platform default factory and renames each one with a prefix chosen
 * by mode plus a running number, so the threads from one factory are numbered 1, 2, 3 and so on.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory
    implements ThreadFactory {
  // 0 names the threads "gads-N", 1 names them "PlayBillingLibrary-N"
  public final int mode;
  public final ThreadFactory delegate;
  /**
   * The counter starts at 1 and is read with getAndIncrement, so concurrent calls still get
   * distinct numbers; the first thread of the no-argument factory is named gads-1.
   */
  public final AtomicInteger threadCounter;

  public NamedThreadFactory() {
    mode = 0;
    delegate = Executors.defaultThreadFactory();
    threadCounter = new AtomicInteger(1);
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    switch (mode) {
      case 0: {
        Thread thread = delegate.newThread(runnable);
        int id = threadCounter.getAndIncrement();
        thread.setName("gads-" + id);
        return thread;
      }
      // Every mode other than 0 takes this branch.
      default: {
        Thread thread = delegate.newThread(runnable);
        thread.setName("PlayBillingLibrary-" + threadCounter.getAndIncrement());
        return thread;
      }
    }
  }

  public NamedThreadFactory(BillingConfig config) {
    mode = 1;
    delegate = Executors.defaultThreadFactory();
    threadCounter = new AtomicInteger(1);
  }
}

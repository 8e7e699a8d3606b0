/*
 * Future that pairs an input source with a scheduled timeout task. cleanup cancels both and clears
 * the fields, and pendingToString describes the input and any remaining delay.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class InputTimeoutFuture extends CancellableFutureBase {
   public Source inputFuture;
   public ScheduledFuture timeoutTask;

   @Override
   public final void cleanup() {
      this.cancelInput(this.inputFuture);
      ScheduledFuture task = this.timeoutTask;
      if (task != null) {
         // Passing false lets a timeout task that is already running finish instead of
         // interrupting it.
         task.cancel(false);
      }

      // With both references cleared, pendingToString returns null from then on.
      this.inputFuture = null;
      this.timeoutTask = null;
   }

   @Override
   public final String pendingToString() {
      Source input = this.inputFuture;
      ScheduledFuture task = this.timeoutTask;
      if (input != null) {
         String description = input.toString();
         String text = StringBuilders.appendAll(new StringBuilder(description.length() + 14), "inputFuture=[", description, "]");
         if (task != null) {
            long delay = task.getDelay(TimeUnit.MILLISECONDS);
            // A delay of zero or less is left out. For example, input text X with 1200 ms left
            // gives inputFuture=[X], remaining delay=[1200 ms].
            if (delay > 0L) {
               StringBuilder builder = new StringBuilder((text.length() + 19) + String.valueOf(delay).length() + 4);
               builder.append(text);
               builder.append(", remaining delay=[");
               builder.append(delay);
               builder.append(" ms]");
               text = builder.toString();
            }
         }

         return text;
      } else {
         // Without an input there is nothing to describe, even if a timeout task is still set.
         return null;
      }
   }
}

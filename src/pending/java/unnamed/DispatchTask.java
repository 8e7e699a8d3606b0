/*
 * A dispatchable task that runs a wrapped Runnable and carries the blocking flag and submission
 * time kept by DispatchBase.
 */
package unnamed;

public final class DispatchTask extends DispatchBase {
    public final Runnable runnable;

    public DispatchTask(final Runnable runnable, final long submissionTime, final boolean blocking) {
        super(blocking, submissionTime);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        // The text starts as Task[ followed by the runnable's simple class name, @, its
        // identityHex value and the submission time. The Blocking or Non-blocking label and ']'
        // are handed to appendAndBuild.
        final StringBuilder builder = new StringBuilder("Task[");
        final Runnable runnable = this.runnable;
        return StringBuilderUtils.appendAndBuild(builder.append(runnable.getClass().getSimpleName()).append('@')
                .append(AbstractBarcodeWriter.identityHex(runnable)).append(", ").append(this.submissionTime)
                .append(", "), this.isBlocking ? "Blocking" : "Non-blocking", ']');
    }
}

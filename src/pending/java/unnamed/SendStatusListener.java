/*
 * Reports the outcome of a send to a dec reporter and marks an sf8 complete. The public
 * constructor creates the sf8 and routes through the private one, so the same instance is wired
 * into the superclass and kept for signalling. Every outcome signals completion with TRUE, after
 * its report, whether it succeeded, failed or produced only a message.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Each callback reports to reporter.b, passing null for the parts it lacks, then calls b(TRUE) on
 * the sf8 whose result was handed to the superclass.
 */
public final class SendStatusListener extends y9c {
    public final dec reporter;
    private final sf8 completion;

    public SendStatusListener(Context context, ExecutorService starlingEventLogSender, dec reporter) {
        this(context, starlingEventLogSender, reporter, new sf8());
    }

    private SendStatusListener(Context context, ExecutorService starlingEventLogSender, dec reporter, sf8 completion) {
        super(context, starlingEventLogSender, completion.a, false);
        this.reporter = reporter;
        this.completion = completion;
    }

    @Override
    public final void b(int requestStatus, long requestEpochTimeMillis) {
        // The plain status path, with a time, no exception and no message.
        this.reporter.b(requestStatus, requestEpochTimeMillis, null, null);
        this.completion.b(Boolean.TRUE);
    }

    @Override
    public final void c(int requestStatus, long requestEpochTimeMillis, Exception e) {
        // Same as the plain path, but the exception is passed on to the reporter.
        this.reporter.b(requestStatus, requestEpochTimeMillis, e, null);
        this.completion.b(Boolean.TRUE);
    }

    @Override
    public final void d(int requestStatus, String logMessage) {
        // This path has no time value, so -1L is passed as the time along with the log message.
        this.reporter.b(requestStatus, -1L, null, logMessage);
        this.completion.b(Boolean.TRUE);
    }
}

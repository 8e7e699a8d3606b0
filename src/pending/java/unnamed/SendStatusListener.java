package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * Each callback reports to reporter.b, passing null for the parts it lacks, then calls b(TRUE) on
 * a new sf8.
 */
public final class SendStatusListener extends y9c {
    public final dec reporter;

    public SendStatusListener(Context context, ExecutorService starlingEventLogSender, dec reporter) {
        super(context, starlingEventLogSender, new sf8().a, false);
        this.reporter = reporter;
    }

    @Override
    public final void b(int requestStatus, long requestEpochTimeMillis) {
        this.reporter.b(requestStatus, requestEpochTimeMillis, null, null);
        new sf8().b(Boolean.TRUE);
    }

    @Override
    public final void c(int requestStatus, long requestEpochTimeMillis, Exception e) {
        this.reporter.b(requestStatus, requestEpochTimeMillis, e, null);
        new sf8().b(Boolean.TRUE);
    }

    @Override
    public final void d(int requestStatus, String logMessage) {
        // -1L stands in as the timestamp when only a message is available.
        this.reporter.b(requestStatus, -1L, null, logMessage);
        new sf8().b(Boolean.TRUE);
    }
}

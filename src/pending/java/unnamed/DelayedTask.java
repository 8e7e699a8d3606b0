/*
 * A ScheduledTask whose execute() runs one of three jobs, chosen by kind, on target, which must
 * have the type that kind expects. Kind 0 records engagement time on an EngagementTracker and then
 * stamps the ActivityRecorder with a fresh clock reading. Kind 1 logs and starts an upload through
 * the UploadController's scheduler. Any other kind takes the next package name queued on an lkd,
 * broadcasts a trigger notification to that app, and then calls C().
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public final class DelayedTask extends ScheduledTask {
    public final Object target;
    public final int kind;

    /**
     * The int picks the job in execute(); a target of the wrong type makes the cast there throw
     * ClassCastException.
     */
    public DelayedTask(Object delegate, TaskOwner owner, int i) {
        super(owner);
        this.kind = i;
        this.target = delegate;
    }

    @Override
    public final void execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                EngagementTracker tracker = (EngagementTracker) obj;
                TrackerHost host = (TrackerHost) tracker.host;
                host.ensureThread();
                ((MeasurementHub) host.hub).clock.getClass();
                tracker.track(SystemClock.elapsedRealtime(), false, false);
                ActivityRecorder recorder = ((MeasurementHub) host.hub).recorder;
                MeasurementHub.checkInitialized(recorder);
                ((MeasurementHub) host.hub).clock.getClass();
                recorder.recordTime(SystemClock.elapsedRealtime());
                return;
            }
            case 1: {
                UploadController controller = (UploadController) obj;
                controller.checkThread();
                EventLogger logger = ((MeasurementHub) controller.hub).logger;
                MeasurementHub.checkLoggerInitialized(logger);
                logger.debug.log("Starting upload from DelayedRunnable");
                controller.scheduler.schedule();
                return;
            }
            default: {
                lkd measurement = (lkd) obj;
                measurement.e2().ensureThread();
                // pollFirst returns null on an empty queue; then nothing is sent, but C() still
                // runs.
                String str = (String) measurement.D0.pollFirst();
                if (str != null) {
                    measurement.W0().getClass();
                    measurement.V0 = SystemClock.elapsedRealtime();
                    measurement.D0().debug.logWithValue(str, "Sending trigger URI notification to app");
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    // setPackage limits delivery to the one app whose name was just polled.
                    intent.setPackage(str);
                    Context context = measurement.y0.context;
                    // From API 34 on, the broadcast carries BroadcastOptions configured by
                    // BroadcastHelper; lower levels use the plain sendBroadcast.
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastHelper.sendBroadcast(context, intent, BroadcastHelper.configure(BroadcastOptions.makeBasic()).toBundle());
                    }
                }
                measurement.C();
                return;
            }
        }
    }
}

/*
 * Holds one deferred call to a MeasurementClient's service and performs it in execute, chosen by
 * kind. Kind 0 sets the fcm user property _ln to the payload. Kind 1 sets a conditional user
 * property from a Bundle, and kind 2 uploads batches for an UploadListener. Any other kind logs
 * the payload Exception as lost data. The service is read from the client only when execute runs,
 * and is checked non-null there.
 */
package unnamed;

import android.os.Bundle;

public final class EventDispatchTask extends ClientTask {
    public final int kind;
    public final Object payload;
    public final MeasurementClient client;

    /**
     * Error constructor: kind is fixed at 3, so execute takes the default branch. It passes false
     * to ClientTask, where the other constructor passes true.
     */
    public EventDispatchTask(MeasurementClient client0, Exception arg) {
        super(client0, false);
        this.kind = 3;
        this.payload = arg;
        this.client = client0;
    }

    /**
     * The payload must suit kind: 1 needs a Bundle, 2 an UploadListener, and any kind other than 0
     * to 2 an Exception; otherwise execute throws ClassCastException.
     */
    public EventDispatchTask(MeasurementClient client0, Object payload, int kind) {
        super(client0, true);
        this.kind = kind;
        this.payload = payload;
        this.client = client0;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                final MeasurementService analyticsCoreInstance$app_release = this.client.service;
                UiHelper.requireNonNull(analyticsCoreInstance$app_release);
                // Kinds 0 and 1 pass the timestamp inherited from ClientTask along with the value.
                analyticsCoreInstance$app_release.setUserProperty("fcm", "_ln", new WrappedObject(this.payload), true, this.timestamp);
                return;
            case 1:
                final MeasurementService analyticsCoreInstance$app_release2 = this.client.service;
                UiHelper.requireNonNull(analyticsCoreInstance$app_release2);
                analyticsCoreInstance$app_release2.setConditionalUserProperty((Bundle) this.payload, this.timestamp);
                return;
            case 2:
                final MeasurementService analyticsCoreInstance$app_release3 = this.client.service;
                UiHelper.requireNonNull(analyticsCoreInstance$app_release3);
                final UploadListener listener = (UploadListener) this.payload;
                // UploadCallback receives both this task and the listener.
                analyticsCoreInstance$app_release3.retrieveAndUploadBatches(new UploadCallback(this, listener));
                return;
            default:
                final MeasurementService analyticsCoreInstance$app_release4 = this.client.service;
                UiHelper.requireNonNull(analyticsCoreInstance$app_release4);
                final Exception ex = (Exception) this.payload;
                // Level 5 and the message are fixed; the exception is the only argument with
                // content, and the other two are wrapped nulls.
                analyticsCoreInstance$app_release4.logHealthData(5, "Error with data collection. Data lost.", new WrappedObject(ex), new WrappedObject(null), new WrappedObject(null));
        }
    }
}

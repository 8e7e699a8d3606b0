/*
 * Runs one of five queries against a measurement client's service, chosen by kind, and hands the
 * supplied callback to it. execute maps kind 0 to getGmpAppId, 1 to getCachedAppInstanceId, 2 to
 * generateEventId, 3 to getCurrentScreenName and any other value to getCurrentScreenClass. fail
 * reports null to the callback for every kind. The client goes to BaseTask and is also kept here,
 * so client.service is read only when the task runs.
 */
package unnamed;

import java.util.Objects;

public final class MeasurementCallTask extends BaseTask {
    public final int kind;
    public final ResultCallback callback;
    public final MeasurementClient client;

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                // service is read at execution time, not at construction, and must be non-null by
                // then; NullChecks.checkNotNull guards each branch.
                MeasurementService service = client.service;
                NullChecks.checkNotNull(service);
                service.getGmpAppId(callback);
                return;
            }
            case 1: {
                MeasurementService service = client.service;
                NullChecks.checkNotNull(service);
                service.getCachedAppInstanceId(callback);
                return;
            }
            case 2: {
                MeasurementService service = client.service;
                NullChecks.checkNotNull(service);
                service.generateEventId(callback);
                return;
            }
            case 3: {
                MeasurementService service = client.service;
                NullChecks.checkNotNull(service);
                service.getCurrentScreenName(callback);
                return;
            }
            // Any kind outside 0 to 3, including negative values, lands here.
            default: {
                MeasurementService service = client.service;
                NullChecks.checkNotNull(service);
                service.getCurrentScreenClass(callback);
                return;
            }
        }
    }

    @Override
    public final void fail() {
        // Every kind gets the same null result, so a failed task still completes its callback,
        // with null.
        int code = this.kind;
        ResultCallback callback = this.callback;
        switch (code) {
            case 0: {
                callback.onResult(null);
                return;
            }
            case 1: {
                callback.onResult(null);
                return;
            }
            case 2: {
                callback.onResult(null);
                return;
            }
            case 3: {
                callback.onResult(null);
                return;
            }
            default: {
                callback.onResult(null);
                return;
            }
        }
    }

    public MeasurementCallTask(MeasurementClient client, ResultCallback resultCallback, int i) {
        // requireNonNull throws NullPointerException for a null client before BaseTask receives
        // it.
        super(Objects.requireNonNull(client), true);
        this.kind = i;
        this.callback = resultCallback;
        this.client = client;
    }

    // Same as above, without the null check on the client.
    public MeasurementCallTask(MeasurementClient client, ResultCallback resultCallback, int i, boolean skipNullCheck) {
        super(client, true);
        this.kind = i;
        this.callback = resultCallback;
        this.client = client;
    }
}

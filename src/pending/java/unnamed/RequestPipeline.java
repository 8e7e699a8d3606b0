/*
 * Resolves a request by trying handlers in the order given by a comma-separated remote config
 * value. It starts from a future already failed with ErrorCodeException2 code 3. For each
 * configured key that has a registered handler, it chains a recovery step, so a handler runs only
 * when everything before it failed with ErrorCodeException2. A listener on the final future
 * invokes a PipelineCallback bound to this pipeline.
 */
package unnamed;

import java.util.Map;

public final class RequestPipeline implements TodoPlaceResolver {
    public final Map handlers;
    public final TaskExecutor2 executor;
    public final RequestTracker tracker;

    public RequestPipeline(Map map, TaskExecutor2 taskExecutor2, RequestTracker session) {
        this.handlers = map;
        this.executor = taskExecutor2;
        this.tracker = session;
    }

    @Override
    public final Source resolve(PipelineRequest request) {

        this.tracker.track(request);

        Source current = FutureChains.failed(new ErrorCodeException2(3));

        ConfigKey configKey = RemoteConfigKeys.HANDLER_KEYS;
        ConfigHolder remoteConfig = RemoteConfigHolder.instance;
        String configValue = (String) remoteConfig.flags.get(configKey);

        // configValue must be non-null for split to work. Keys are trimmed, so "a, b" tries a and
        // then b. Unknown keys are skipped, and if no key matches, the initial failure is
        // returned.
        String[] geniusList = configValue.split(",");

        for (String key : geniusList) {

            String trimmedKey = key.trim();

            DirectProvider provider = (DirectProvider) this.handlers.get(trimmedKey);

            if (provider != null) {

                RequestTask task = new RequestTask(8, provider, request);
                TaskExecutor2 dispatcher = this.executor;

                // Each catching call wraps the previous future, so recovery follows the config
                // order and runs on executor.
                current = FutureChains.catching(current, ErrorCodeException2.class, task, dispatcher);

            }

        }

        PipelineCallback onDone = new PipelineCallback(12, this);
        TaskExecutor2 dispatcher3 = ThreadPools.unconfinedDispatcher;

        // The listener sits on the fully chained future and runs on the unconfined dispatcher.
        current.addListener(new CallbackRunnable(0, current, onDone), dispatcher3);

        return current;
    }
}

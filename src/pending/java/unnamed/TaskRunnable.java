/*
 * Runs one piece of measurement work for an UploadRequest on the engine's worker thread. Both
 * kinds first check that the engine is ready, on its worker thread and started, then require a
 * non-empty app id. Kind 0 uploads queued batches under flag-controlled limits, optionally flushes
 * the queue, and in mode 2 may trigger a client-side upload. Any other kind prepares the app and
 * then activates it.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final UploadRequest request;
    public final ServiceHost host;

    public TaskRunnable(final ServiceHost host, final UploadRequest request, final int kind) {
        this.kind = kind;
        this.request = request;
        this.host = host;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final UploadRequest request = this.request;
        final ServiceHost host = this.host;
        switch (kind) {
            case 0: {
                final MeasurementEngine engine = host.engine;
                engine.checkReady();
                engine.getWorker().checkOnWorkerThread();
                engine.checkStarted();
                UiHelper.requireNonNull(request);
                final String appId = request.appId;
                UiHelper.requireNotEmpty(appId);
                int count = 0;
                // With time-based upload on, a null app id is passed, at most MAX_BATCHES_PER_RUN
                // calls are made, and the cutoff is now minus MAX_BATCH_AGE; for example, now at
                // 1,000,000 ms with an age of 600,000 gives a cutoff of 400,000.
                if (engine.getConfig().isFlagEnabled(null, MeasurementFlags.TIME_BASED_UPLOAD)) {
                    engine.getClock().getClass();
                    final long currentTimeMillis = System.currentTimeMillis();
                    final int maxBatches = engine.getConfig().getIntFlag(null, MeasurementFlags.MAX_BATCHES_PER_RUN);
                    engine.getConfig();
                    final long cutoff = currentTimeMillis - (Long) MeasurementFlags.MAX_BATCH_AGE.get(null);
                    // processes batches until none is left or the limit is reached
                    for (; count < maxBatches && engine.processNextBatch(cutoff, null); count++) {}
                }
                else {
                    // Otherwise only this app id is processed, with a cutoff of 0, for at most
                    // MAX_UPLOAD_ROUNDS calls.
                    engine.getConfig();
                    final long maxRounds = ((Integer) MeasurementFlags.MAX_UPLOAD_ROUNDS.get(null)).intValue();
                    for (; count < maxRounds && engine.processNextBatch(0L, appId); count++) {}
                }
                if (engine.getConfig().isFlagEnabled(null, MeasurementFlags.FLUSH_AFTER_UPLOAD)) {
                    engine.getWorker().checkOnWorkerThread();
                    engine.flushQueue();
                }
                final UploadCoordinator coordinator = engine.uploader;
                // The mode comes from the request's mode value; only mode 2 for an app that is not
                // exempt goes on to the config check.
                final int mode = ListUtils.toMode(request.modeValue);
                coordinator.checkOnWorkerThread();
                if (mode == 2 && !UploadCoordinator.isExempt(appId)) {
                    final MeasurementStore store = coordinator.owner.store;
                    MeasurementEngine.requireInitialized(store);
                    final ConfigMessage3 config = store.getAppConfig(appId);
                    // A client-side upload stamped with the current time is triggered only when
                    // the stored app config exists, has an sgtm config, and that config's upload
                    // URL is non-empty.
                    if (config != null && config.hasSgtmConfig() && !config.getSgtmConfig().getUploadUrl().isEmpty()) {
                        engine.getLogger().verbose.logWithValue(appId, "[sgtm] Going background, trigger client side upload. appId");
                        engine.getClock().getClass();
                        engine.triggerClientUpload(System.currentTimeMillis(), appId);
                    }
                }
                return;
            }
            default: {
                final MeasurementEngine engine = host.engine;
                engine.checkReady();
                engine.getWorker().checkOnWorkerThread();
                engine.checkStarted();
                UiHelper.requireNotEmpty(request.appId);
                // prepareApp runs before activateApp for the same request.
                engine.prepareApp(request);
                engine.activateApp(request);
                return;
            }
        }
    }
}

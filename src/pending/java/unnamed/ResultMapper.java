/*
 * Maps a finished step of a ControlPipeline to the next pending result, ignoring the input value.
 */
package unnamed;

public final class ResultMapper implements FutureFunction {
    public final ControlPipeline owner;
    public final int mode;

    public ResultMapper(ControlPipeline pipeline, int mode) {
        this.mode = mode;
        this.owner = pipeline;
    }

    @Override
    public final PendingResult apply(Object unused) {
        switch (this.mode) {
            case 0: {
                ControlPipeline owner = this.owner;
                // When the pipeline is disabled, this returns an immediate null result and does
                // not start the updater.
                if (!owner.enabled) {
                    return ImmediateResult.NULL_RESULT;
                }
                return owner.control.updater.start();
            }
            default: {
                ControlPipeline owner = this.owner;
                Controller control = owner.control;
                TimeoutScheduler scheduler = owner.scheduler;
                // The callback is registered on the controller before the listener is attached,
                // and the listener runs on the controller's executor. The callback's future is
                // then wrapped with the pipeline's scheduler.
                Logger logger = new Logger(18);
                ResultCallback callback = new ResultCallback(logger);
                control.addCallback(callback);
                HandlerMessage message = new HandlerMessage(19, control, callback);
                ControlExecutor executor = control.executor;
                CallbackFuture future = callback.future;
                future.delegate.addListener(message, executor);
                return Log2.toFuture(new ProductDetailsCallback(future, scheduler, 2000L, 1));
            }
        }
    }
}

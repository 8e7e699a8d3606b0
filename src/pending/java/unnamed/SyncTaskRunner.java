/*
 * Starts an asynchronous chain that first loads through the scheduler on executor, then runs this
 * runner's steps in order and returns the resulting future after handing it to the logger. The
 * stages run as CaseCallable 10, then RunnerStep 1, then CaseTransform 16, then RunnerStep 0 on
 * executor. A TaskRunnerException from any stage is replaced through FallbackHandlers.DEFAULT.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class SyncTaskRunner implements TaskRunner {
    public final Context context;
    public final TaskScheduler scheduler;
    public final CryptoService dataSource;
    public final EventLogger logger;
    public final ExecutorService executor;
    public final DataRepository repository;
    public final RunConfig config;

    public SyncTaskRunner(Context context, TaskScheduler scheduler, CryptoService dataSource, EventLogger logger, ExecutorService executor, DataRepository repository, RunConfig config) {
        this.context = context;
        this.scheduler = scheduler;
        this.dataSource = dataSource;
        this.logger = logger;
        this.executor = executor;
        this.repository = repository;
        this.config = config;
    }

    @Override // unnamed.TaskRunner
    public final FutureResult start() {
        TaskScheduler scheduler = this.scheduler;
        // Fails fast with NullPointerException before anything is submitted to the executor.
        Objects.requireNonNull(scheduler);
        ChainableFuture loaded = ChainableFuture.from(FutureChains.submit(this.executor, new CaseCallable(10, scheduler)));
        RunnerStep firstStep = new RunnerStep(this, 1);
        // The light stages run inline on whichever thread completes the previous stage. Only
        // RunnerStep 0 is moved back onto executor.
        InlineExecutor directExecutor = InlineExecutor.INSTANCE;
        FutureChain result = FutureChains.catching(FutureChains.transformAsync(FutureChains.transform(FutureChains.transformAsync(loaded, firstStep, directExecutor), new CaseTransform(16, this), directExecutor), new RunnerStep(this, 0), this.executor), TaskRunnerException.class, FallbackHandlers.DEFAULT, directExecutor);
        this.logger.logFuture(15202, result);
        return result;
    }

    /**
     * Static helper that builds a StatusRequest with only its type set and reads no instance
     * state.
     */
    public static StatusRequest createRequest(int type) {
        StatusRequestBuilder builder = StatusRequest.newBuilder();
        builder.setType(type);
        return (StatusRequest) builder.build();
    }
}

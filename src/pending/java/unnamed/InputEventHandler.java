/*
 * Signal collector of type 3 that feeds motion events to a tracker and gathers signals
 * asynchronously. It submits view, context and query collection as tasks on the supplied executor.
 * loadSignals chains a recovery step and several transform steps on the inline executor over the
 * context provider's fetch result. A missing tracker and tracker failures are reported to the
 * error reporter under numeric codes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class InputEventHandler implements SignalCollector {
    /**
     * getToken returns whatever this reference holds, and this class never sets it.
     */
    public final AtomicReference token = new AtomicReference("");
    public final MotionTrackerSource detectorProvider;
    public final SignalSource contextProvider;
    public final SignalResultHandler resultHandler;
    public final TracerFactory errorReporter;
    public final ExecutorService executor;

    public InputEventHandler(MotionTrackerSource detectorProvider, SignalSource contextProvider, SignalResultHandler resultHandler, TracerFactory errorReporter, ExecutorService executor) {
        this.detectorProvider = detectorProvider;
        this.contextProvider = contextProvider;
        this.resultHandler = resultHandler;
        this.errorReporter = errorReporter;
        this.executor = executor;
    }

    @Override
    public final String getToken() {
        return (String) this.token.get();
    }

    @Override
    public final PendingSignal collectViewSignals(Context context, View view, Activity activity) {
        // Returns at once; the task runs on the executor and delivers its result through the
        // returned pending signal.
        return FutureChains.submit(new ViewSignalTask(this, context, view, activity, 2), this.executor);
    }

    @Override
    public final void onInputEvent(InputEvent inputEvent) {
        MotionTracker tracker = this.detectorProvider.get();
        TracerFactory tracerFactory = this.errorReporter;
        // Without a tracker, each event is only logged under 15004. Events that are not
        // MotionEvents are ignored silently.
        if (tracker == null) {
            tracerFactory.logEvent(15004);
            return;
        }
        if (inputEvent instanceof MotionEvent) {
            try {
                tracker.track((MotionEvent) inputEvent);
            } catch (MotionTrackerException e) {
                tracerFactory.logError(15005, e);
            }
        }
    }

    @Override
    public final ObservableAdapter loadSignals() {
        ObservableAdapter source = ObservableAdapter.from(this.contextProvider.fetch());
        Fallbacks.class.getClass();
        InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
        // A Throwable of any kind from the fetch is replaced with the RECOVER result, so the chain
        // goes on; every step runs inline on the thread that completes the step before it.
        ObservableAdapter recovered = FutureChains.catching(source, Throwable.class, Fallbacks.RECOVER, inlineExecutor);
        // The steps run in order: SignalStep 0, the async step, SignalStep 1 and then FINISH, each
        // starting only after the one before it completes.
        return FutureChains.transform(FutureChains.transform(FutureChains.transformAsync(FutureChains.transform(recovered, new SignalStep(this, 0), inlineExecutor), new SignalAsyncStep(16, this), inlineExecutor), new SignalStep(this, 1), inlineExecutor), Fallbacks.FINISH, inlineExecutor);
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final PendingSignal collectContextSignals(Context context) {
        return FutureChains.submit(new ContextSignalTask(15, this, context), this.executor);
    }

    @Override
    public final PendingSignal collectQuerySignals(Context context, String query, View view) {
        return FutureChains.submit(new ViewSignalTask(this, context, query, view, 3), this.executor);
    }
}

/*
 * Runs one of two view-model actions when invoked as a Kotlin Function0, choosing by mode. Mode 0
 * launches an asynchronous load of the page behind the currently selected stroke. Every other mode
 * hands a pending task to TaskRunner. Both paths read their view model, scope, config and screen
 * from the shared actionContext and build a ResultHandler from them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    /**
     * Only 0 is treated specially; any other value, negative ones included, takes the default
     * branch.
     */
    public final int mode;
    public final ActionContext actionContext;

    public ActionRunner(ActionContext actionContext, int i) {
        this.mode = i;
        this.actionContext = actionContext;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ActionContext actionContext = this.actionContext;
        switch (mode) {
            case 0: {
                // Loads the page at the selected index, if it is within the current list.
                DiyStrokeViewModel viewModel = (DiyStrokeViewModel) actionContext.viewModel;
                Context context = (Context) actionContext.context;
                // The context must be an Activity, or this cast throws ClassCastException before
                // anything is loaded.
                Activity activity = (Activity) context;
                ResultHandler resultHandler = new ResultHandler((ActionScope) actionContext.scope, (Config) actionContext.config, (Screen) actionContext.screen, 1);
                Token token = new Token((byte) 0, 22);
                StateHolder strokes = viewModel.mutableStrokes;
                int size = ((Collection) strokes.getValue()).size();
                IndexState events = viewModel.events;
                int index = events.current();
                // Guards the list access below: with 3 strokes, index 3 or -1 skips the load, and
                // an empty list always skips it.
                if (index >= 0 && index < size) {
                    // Reads current() a second time, so this relies on the index not changing
                    // since the bounds check.
                    PageRef pageRef = ((PageItem) ((List) strokes.getValue()).get(events.current())).page;
                    if (pageRef != null) {
                        Config config = viewModel.pendingAction;
                        String selectedItemId;
                        // Falls back to "1" when there is no pending action or its itemId is null;
                        // the tag, by contrast, stays null.
                        if (config == null || (selectedItemId = config.itemId) == null) {
                            selectedItemId = "1";
                        }
                        String tag = config != null ? config.tag : null;
                        // Set before the launch, so canUndo is already true even if the load later
                        // fails.
                        viewModel.canUndo.setValue(Boolean.TRUE);
                        ScopeHandle coroutineScope = CoroutineScopes.of(viewModel);
                        DispatcherHolder dispatcherHolder = MainDispatcher.holder;
                        CoroutineLauncher.launch(coroutineScope, DefaultDispatcher.shared, null, new LoadPageTask(pageRef, selectedItemId, tag, activity, viewModel, token, resultHandler, null, 1), 2);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                DiyStrokeViewModel diyStrokeViewModel = (DiyStrokeViewModel) actionContext.viewModel;
                ResultHandler resultHandler = new ResultHandler((ActionScope) actionContext.scope, (Config) actionContext.config, (Screen) actionContext.screen, 0);
                Flag flag = new Flag(13);
                Token token = new Token((byte) 0, 21);
                diyStrokeViewModel.canUndo.setValue(Boolean.TRUE);
                BillingManager billingManager = BillingManager.instance;
                // Unlike mode 0, this branch needs no valid selection and always runs the task.
                TaskRunner.run(new PendingTask(diyStrokeViewModel, resultHandler, flag, token, 1), null, 2);
                return Unit.INSTANCE;
            }
        }
    }
}

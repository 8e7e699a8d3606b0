/*
 * Coroutine body with three variants chosen by branch, each working on a DIY editor view state.
 * Branches 0 and 1 both return the original bitmap that DiyEditorViewModel loads from that state.
 * Branch 2 rebuilds filter UI restore data from the state's saved filter. It reads the filter
 * config from the saved resource directory and finds the registered filter type whose name matches
 * the config type, ignoring case. It then asks that type for parameter specs and pairs them with
 * the saved id and parameters. create copies owner, state and branch into a fresh instance, and
 * invoke runs that copy at once.
 */
package unnamed;

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState;
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig;
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DiyFilterLoadLambda extends SuspendLambda implements Function2 {

    public final int branch;

    public final DiyEditorViewModel owner;

    public final DiyViewState viewState;

    public DiyFilterLoadLambda(DiyEditorViewModel owner, DiyViewState viewState, Continuation completion, int branch) {
        super(2, completion);
        this.branch = branch;
        this.owner = owner;
        this.viewState = viewState;
    }

    /**
     * Takes the completion first and the value second; invoke passes them in that order, and the
     * value is not stored.
     */
    @Override
    public final Continuation create(Continuation completion, Object value) {
        int branch = this.branch;
        DiyViewState state = this.viewState;
        DiyFilterLoadLambda lambda;
        DiyEditorViewModel owner;
        switch (branch) {
            case 0:
                owner = this.owner;
                lambda = new DiyFilterLoadLambda(owner, state, completion, 0);
                return lambda;
            case 1:
                owner = this.owner;
                lambda = new DiyFilterLoadLambda(owner, state, completion, 1);
                return lambda;
            default:
                owner = this.owner;
                lambda = new DiyFilterLoadLambda(owner, state, completion, 2);
                return lambda;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.branch) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                return DiyEditorViewModel.loadOriginalBitmap(this.viewState);
            case 1:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                return DiyEditorViewModel.loadOriginalBitmap(this.viewState);
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                DiyFilterSavedState savedState = this.viewState.getFilterSavedState();
                FilterUiRestoreData restoreData = null;
                // Restore is attempted only when a saved state exists, its resource id is positive
                // and StringsKt.E returns false for its directory; otherwise the result is null.
                if (savedState != null && savedState.getResourceId() > 0L && !StringsKt.E(savedState.getResourceDir())) {
                    Object outcome;
                    // Every step from reading the config to building the result runs inside one
                    // try, so any throwable becomes a ResultFailure instead of escaping the
                    // coroutine.
                    try {
                        ResultCompanion companion = Result2.Companion;
                        String resourceDir = savedState.getResourceDir();
                        DiyFilterConfig config = WidgetHelpers.loadFilterConfig(new File(resourceDir));
                        long resourceId = savedState.getResourceId();
                        String type = config.getType();
                        Iterator iterator = FilterRegistry.filters.iterator();

                        Object candidate;
                        Object match;
                        // Linear search over FilterRegistry.filters that stops at the first type
                        // whose name equals the config type ignoring case, for instance config
                        // type "abc" matching a registered name "ABC"; with no match it leaves
                        // null.
                        while (true) {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }

                            candidate = iterator.next();
                            String name = ((DiyFilterType) candidate).getName();
                            boolean matches;
                            if (name.equalsIgnoreCase(type)) {
                                matches = true;
                            } else {
                                matches = false;
                            }

                            if (matches) {
                                match = (DiyFilterType) candidate;
                                break;
                            }
                        }

                        DiyFilterType filterType = (DiyFilterType) match;
                        if (filterType != null) {
                            match = filterType.getParamSpecs(config);
                        } else {
                            match = null;
                        }

                        List paramSpecs = (List) match;
                        // An unknown filter type, or one returning null specs, still yields
                        // restore data, with an empty parameter-spec list.
                        if (match == null) {
                            paramSpecs = EmptyList.INSTANCE;
                        }

                        Map params = savedState.getParams();
                        outcome = new FilterUiRestoreData(resourceId, paramSpecs, params);
                    } catch (Throwable e) {
                        ResultCompanion failureCompanion = Result2.Companion;
                        outcome = new ResultFailure(e);
                    }

                    // A failure is reduced to null, so callers cannot tell a load error apart from
                    // having nothing to restore.
                    if (!(outcome instanceof ResultFailure)) {
                        restoreData = (FilterUiRestoreData) outcome;
                    }

                    return restoreData;
                } else {
                    return null;
                }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int branch = this.branch;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Every branch builds a copy through create and runs its body immediately with Unit as the
        // resumed value.
        switch (branch) {
            case 0:
                return ((DiyFilterLoadLambda) this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DiyFilterLoadLambda) this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DiyFilterLoadLambda) this.create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
    }
}

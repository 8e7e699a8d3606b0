/*
 * Runs a view model's one-time profile load as a two-argument suspend lambda, where invoke builds
 * a fresh copy through create and runs its body at once. The body sets the view model's loaded
 * flag, pushes true into its loading state and launches a LaunchCoroutine in the view model's
 * scope on BackgroundContext. A second run on the same view model does nothing.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The edit_person screen's load on entry (its LaunchedEffect): once per view model, loading is shown and the
 * profile (the user, the photo modules, the emoji parts) loads in the background. Case 10 of the first commit's
 * CoroutineTask merged suspend lambda, moved out.
 */
public final class ProfileLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The view model the body works on; create casts it to ThemeResourceViewModel, so any other
     * type fails there with ClassCastException.
     */
    public final Object input;
    public final int caseIndex;

    public ProfileLoadTask(Object input, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation continuationVar) {
        Object in = this.input;
                return new ProfileLoadTask((ThemeResourceViewModel) in, continuationVar, 10);
    }

    @Override
    public final Object invokeSuspend(Object result) {
                Object suspendedState10 = SuspendMarker.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown here, before any view model state is touched.
                ResultChecks.throwIfFailure(result);
                ThemeResourceViewModel inst5 = (ThemeResourceViewModel) this.input;
                // The flag is set before the launch, so a second invoke on the same view model
                // returns Unit at once.
                if (!inst5.getLoaded()) {
                    inst5.setLoaded(true);
                    MutableHotFlow current = inst5.getLoadingState();
                    Boolean loading = Boolean.TRUE;
                    current.getClass();
                    current.setState(null, loading);
                    CoroutineScope scope = ViewModelScopes.get(inst5);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The body returns without waiting for the launched coroutine.
                    CoroutineLauncher.launch(scope, BackgroundContext.INSTANCE, null, new LaunchCoroutine(inst5, null), 2);
                }
                return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProfileLoadTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

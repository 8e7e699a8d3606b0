/*
 * Wraps one of six DataSource loaders as a Kotlin suspend lambda taking a CoroutineScope, with
 * caseIndex picking the loader: 0 loadItems, 1 loadDetails, 2 loadHeader, 3 loadFooter, 4
 * loadCache, anything else loadDefaults. invoke makes a fresh copy through create and starts it;
 * invokeSuspend is a two-state machine on label that calls the loader once and returns Unit after
 * the loader finishes, discarding the loader's own result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * State of the machine: 0 before the loader is called, 1 once it has been called; each new
     * instance starts at 0.
     */
    public int label;
    /**
     * Copied into each instance create makes, so a copy calls the same loader as its source;
     * values above 5 become 5 in create, which takes the same default branch.
     */
    public final int caseIndex;
    public final DataSource source;

    public ScopedSuspendLambda(DataSource dataSource, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.source = dataSource;
    }

    @Override
    public Continuation create(Continuation continuation, Object obj) {
        int caseIndex = this.caseIndex;
        DataSource dataSource = this.source;
        switch (caseIndex) {
            case 0:
                return new ScopedSuspendLambda(dataSource, continuation, 0);
            case 1:
                return new ScopedSuspendLambda(dataSource, continuation, 1);
            case 2:
                return new ScopedSuspendLambda(dataSource, continuation, 2);
            case 3:
                return new ScopedSuspendLambda(dataSource, continuation, 3);
            case 4:
                return new ScopedSuspendLambda(dataSource, continuation, 4);
            default:
                ScopedSuspendLambda output = new ScopedSuspendLambda(dataSource, continuation, 5);
                return output;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (caseIndex) {
            case 0:
                ScopedSuspendLambda instance = (ScopedSuspendLambda) create(continuation, scope);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return instance.invokeSuspend(unit);
            case 1:
                ScopedSuspendLambda instance1 = (ScopedSuspendLambda) create(continuation, scope);
                kotlin.Unit unit1 = kotlin.Unit.INSTANCE;
                return instance1.invokeSuspend(unit1);
            case 2:
                ScopedSuspendLambda instance2 = (ScopedSuspendLambda) create(continuation, scope);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                return instance2.invokeSuspend(unit2);
            case 3:
                ScopedSuspendLambda instance3 = (ScopedSuspendLambda) create(continuation, scope);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                return instance3.invokeSuspend(unit3);
            case 4:
                ScopedSuspendLambda instance4 = (ScopedSuspendLambda) create(continuation, scope);
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                return instance4.invokeSuspend(unit4);
            default:
                ScopedSuspendLambda instance5 = (ScopedSuspendLambda) create(continuation, scope);
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                return instance5.invokeSuspend(unit5);
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        int caseIndex = this.caseIndex;
        DataSource dataSource = this.source;
        switch (caseIndex) {
            case 0:
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = this.label;
                // throwOnFailure runs in both states: on the first call obj is Unit, and on
                // resumption it rethrows a failure the loader reported instead of returning Unit.
                ResultKt.throwOnFailure(obj);
                if (i == 0) {
                    // label is set before the call, so when the loader suspends and later resumes
                    // this object, invokeSuspend skips straight to returning Unit. Example:
                    // loadItems suspends, the caller gets COROUTINE_SUSPENDED, and resumption
                    // re-enters with label 1 and returns Unit.
                    label = 1;
                    if (dataSource.loadItems(this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                Object output = kotlin.Unit.INSTANCE;
                return output;
            case 1:
                // Cases 1 to 4 and the default repeat case 0's steps with a different loader.
                Object coroutine_suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i1 = this.label;
                ResultKt.throwOnFailure(obj);
                if (i1 == 0) {
                    label = 1;
                    if (dataSource.loadDetails(this) == coroutine_suspended1) {
                        return coroutine_suspended1;
                    }
                }
                Object output1 = kotlin.Unit.INSTANCE;
                return output1;
            case 2:
                Object coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i2 = this.label;
                ResultKt.throwOnFailure(obj);
                if (i2 == 0) {
                    label = 1;
                    if (dataSource.loadHeader(this) == coroutine_suspended2) {
                        return coroutine_suspended2;
                    }
                }
                Object output2 = kotlin.Unit.INSTANCE;
                return output2;
            case 3:
                Object coroutine_suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i3 = this.label;
                ResultKt.throwOnFailure(obj);
                if (i3 == 0) {
                    label = 1;
                    if (dataSource.loadFooter(this) == coroutine_suspended3) {
                        return coroutine_suspended3;
                    }
                }
                Object output3 = kotlin.Unit.INSTANCE;
                return output3;
            case 4:
                Object coroutine_suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i4 = this.label;
                ResultKt.throwOnFailure(obj);
                if (i4 == 0) {
                    label = 1;
                    if (dataSource.loadCache(this) == coroutine_suspended4) {
                        return coroutine_suspended4;
                    }
                }
                Object output4 = kotlin.Unit.INSTANCE;
                return output4;
            default:
                Object coroutine_suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i5 = this.label;
                ResultKt.throwOnFailure(obj);
                if (i5 == 0) {
                    label = 1;
                    if (dataSource.loadDefaults(this) == coroutine_suspended5) {
                        return coroutine_suspended5;
                    }
                }
                Object output5 = kotlin.Unit.INSTANCE;
                return output5;
        }
    }
}

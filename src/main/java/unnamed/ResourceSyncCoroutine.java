package unnamed;

import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ResourceSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final int mode;
    public final TodoEntity todo;
    public final InstallStateViewModel viewModel;

    public ResourceSyncCoroutine(TodoEntity todoEntity, InstallStateViewModel installStateViewModel, Continuation completion, int i) {
        super(2, completion);
        this.mode = i;
        this.todo = todoEntity;
        this.viewModel = installStateViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Any non-zero mode is copied as 1; invokeSuspend only tests mode against 0, so the copy
        // behaves the same.
        switch (mode) {
            case 0:
                return new ResourceSyncCoroutine(todo, viewModel, completion, 0);
            default:
                return new ResourceSyncCoroutine(todo, viewModel, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResourceSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // When a call returns this marker, invokeSuspend returns it too; the later resume brings
        // the call's result in as obj.
        Object suspended = SuspendMarker.COROUTINE_SUSPENDED;
        if (mode != 0) {
            int label = this.label;
            if (label == 0) {
                ResultChecks.throwOnFailure(obj);
                // An entry with id 0 is written in a transaction, any other one goes through the repository.
                if (todo.id == 0L) {
                    // The label is set before the call, so a resume lands in the branch that only
                    // checks for failure and then reloads subjects.
                    this.label = 1;
                    TodoDao dao = TodoRepository.dao.getValue();
                    if (DBUtil.performSuspending(dao.database, false, true, new TodoDaoBlock(dao, todo, 1), this) == suspended) {
                        return suspended;
                    }
                } else {
                    this.label = 2;
                    if (TodoRepository.update(todo, this) == suspended) {
                        return suspended;
                    }
                }
            } else if (label == 1 || label == 2) {
                ResultChecks.throwOnFailure(obj);
            } else {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
            }
        } else {
            int label = this.label;
            if (label == 0) {
                ResultChecks.throwOnFailure(obj);
                long id = todo.id;
                // The return value of performBlocking is not compared with the marker, so control
                // falls straight through to loadSubjects.
                this.label = 1;
                DBUtil.performBlocking(TodoRepository.dao.getValue().database, false, true, new LongKeyedBlock(16, id));
            } else if (label != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                return null;
            } else {
                ResultChecks.throwOnFailure(obj);
            }
        }
        viewModel.loadSubjects();
        return Unit.INSTANCE;
    }
}

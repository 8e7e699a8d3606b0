/*
 * Callback that, for each task reported to b, hands the schedulers, the processor and the work
 * database to a new d74 job on the executor. The boolean flag is not used.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkTaskScheduler implements q23 {
    public final Executor executor;
    public final List schedulers;
    public final ab1 processor;
    public final WorkDatabase workDatabase;

    /**
     * The executor arrives as a qp7 and is stored as a plain Executor, which is the only way this
     * class uses it.
     */
    public WorkTaskScheduler(qp7 executor, List schedulers, ab1 processor, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.processor = processor;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void b(tr9 task, boolean flag) {
        Executor executor = this.executor;
        List schedulers = this.schedulers;
        ab1 processor = this.processor;
        WorkDatabase workDatabase = this.workDatabase;
        // The captured fields are final, so every job gets the same schedulers, processor and
        // database, paired with the task it was given.
        executor.execute(new d74(schedulers, task, processor, workDatabase, 3));
    }
}

/*
 * Tracks sessions keyed by a work tag, pairing an in-memory entry with a unique background work
 * item that runs SessionWorker. startSession first registers the entry and tears down any entry it
 * replaces. It then enqueues one-time work under the tag, waits for that enqueue to finish, and
 * separately enqueues a second worker under a fixed name with a 3650-day initial delay.
 * isSessionRunning returns true only when the tag's in-memory entry is active and the work
 * database holds a running or enqueued item for that tag.
 */
package unnamed

import android.content.Context
import androidx.glance.session.SessionWorker
import androidx.work.impl.WorkDatabase
import java.util.concurrent.TimeUnit

class SessionManager(val workManagerProvider: ExclusiveRunner)  {
    /**
     * Entries are keyed by SessionEntry.key, which is also the unique work name.
     */
    val runningWorkers = LinkedHashMap<String, SessionEntry>()

    suspend fun isSessionRunning(appContext: Context, workTag: String): Boolean {
        val workRuntime = WorkRuntime.getInstance(appContext)
        val workDatabase: WorkDatabase = workRuntime.workDatabase
        val taskExecutor = workRuntime.taskExecutor
        val statusQuery = NamedWorkQuery(workTag, 22)
        val serialExecutor = (taskExecutor as DefaultWorkTaskRunner).serialExecutor
        // The status query runs on the task runner's serial executor, and its result is awaited
        // before the in-memory entry is checked.
        val statusFuture = launchFuture(
            serialExecutor,
            "loadStatusFuture",
            DatabaseQueryTask(7, statusQuery, workDatabase)
        )
        val workInfos = awaitFuture(statusFuture) as Iterable<*>
        // An empty result list gives false, as does a list whose items are all finished, failed or
        // cancelled.
        val isWorkerRunning = workInfos.any {
            (it as WorkStatus).state in listOf(WorkState.RUNNING, WorkState.ENQUEUED)
        }

        val existingEntry = runningWorkers[workTag]
        // A missing entry yields null, which is not true, so the method returns false.
        val isEntryActive = existingEntry?.active?.get() == true

        return isEntryActive && isWorkerRunning
    }

    suspend fun startSession(appContext: Context, entry: SessionEntry)  {
        val workTag = entry.key

        // put returns the entry it replaced, and that entry's job, active flag and event channel
        // are shut down before the new work is enqueued.
        runningWorkers.put(workTag, entry)?.let { oldEntry ->
            oldEntry.job.cancel(null)
            oldEntry.active.set(false)
            oldEntry.events.close(null)
        }

        val workRequestBuilder: WorkBuilder = OneTimeWorkBuilder(SessionWorker::class.java)
        val inputData = DataBuilder(7)
        inputData.put(workTag, "KEY")
        workRequestBuilder.workSpec.input = inputData.build()
        val workRequest = workRequestBuilder.build() as OneTimeWork

        // With REPLACE, any existing work under this tag is replaced, and awaiting the result
        // means the method returns only after the enqueue has completed.
        awaitFuture(
            WorkRuntime.getInstance(appContext)
                .enqueueUniqueWork(
                    workTag,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
                .result as PendingResult
        )

        val workRuntime = WorkRuntime.getInstance(appContext)
        val keepRequestBuilder: WorkBuilder = OneTimeWorkBuilder(SessionWorker::class.java)
            .setInitialDelay(3650L, TimeUnit.DAYS)
        keepRequestBuilder.workSpec.constraints = WorkConstraints(
            NetworkRequestHolder(null),
            NetworkRequirement.NOT_REQUIRED,
            true,
            false,
            false,
            false,
            -1L,
            -1L,
            LinkedHashSet<Nothing>().toSet()
        )
        // With KEEP, an existing item under this name is left untouched, so repeated calls do not
        // restart its delay; this enqueue is not awaited.
        workRuntime.enqueueUniqueWork(
            "sessionWorkerKeepEnabled",
            ExistingWorkPolicy.KEEP,
            keepRequestBuilder.build() as OneTimeWork
        )
    }
}

package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executor

/**
 * Test helper: puts a WorkManager with an in-memory database in place of the app's, running work
 * on the calling thread; delayed work waits on the main looper (advance it with ShadowLooper).
 */
object TestWork {
    fun init(context: Context): WorkManager {
        val direct = Executor { it.run() }
        // Work times follow the looper's clock, so advancing the main looper runs delayed work
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
            .setClock { SystemClock.elapsedRealtime() }.build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(context, configuration, WorkManagerTaskExecutor(direct)))
        return WorkManager.getInstance(context)
    }

    /** The work's state once it has finished (coroutine workers run on their own threads). */
    fun await(workManager: WorkManager, id: UUID): WorkInfo.State {
        var info = workManager.getWorkInfoById(id).get()!!
        idleMainUntil(failure = { "work $id is still ${info.state}" }) { info = workManager.getWorkInfoById(id).get()!!; info.state.isFinished }
        return info.state
    }
}

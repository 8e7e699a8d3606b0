package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.UUID;
import java.util.concurrent.Executor;

import androidx.work.WorkInfo;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: puts a WorkManager with an in-memory database in place of the app's, running work
 * on the calling thread; delayed work waits on the main looper (advance it with ShadowLooper).
 */
public final class TestWork {
    private TestWork() {
    }

    public static WorkManager init(Context context) {
        Executor direct = Runnable::run;
        // Work times follow the looper's clock, so advancing the main looper runs delayed work
        Configuration configuration = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
                .setClock(android.os.SystemClock::elapsedRealtime).build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(context, configuration, new WorkManagerTaskExecutor(direct)));
        return WorkManager.getInstance(context);
    }

    /**
     * The work's state once it has finished (coroutine workers run on their own threads), or its
     * state after ten seconds.
     */
    public static WorkInfo.State await(WorkManager workManager, UUID id) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        WorkInfo info = workManager.getWorkInfoById(id).get();
        while (!info.getState().isFinished() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            info = workManager.getWorkInfoById(id).get();
        }
        return info.getState();
    }
}

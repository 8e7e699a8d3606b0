package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Test helper: puts a WorkManager with an in-memory database in place of the app's, running work
 * on the calling thread; delayed work waits on the main looper (advance it with ShadowLooper).
 */
public final class TestWork {
    private TestWork() {
    }

    public static WorkManager init(Context context) {
        Executor direct = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(context, configuration, new WorkManagerTaskExecutor(direct)));
        return WorkManager.getInstance(context);
    }
}

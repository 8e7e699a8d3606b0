/*
 * Keeps the locals of WidgetRefreshWorker.loadChumEntity across suspension so the coroutine can
 * pick up where it stopped.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo;
import com.dalsaren.worldroid.work.WidgetRefreshWorker;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshWorkerContinuation extends ContinuationImpl {
    public FriendInfoResource client;
    public List pendingItems;
    public List batches;
    public int step;
    public Object lastResult;
    public UserInfo userInfo;
    public int stateFlags;
    public final WidgetRefreshWorker worker;

    public RefreshWorkerContinuation(WidgetRefreshWorker widgetRefreshWorker, ContinuationImpl completion) {
        super(completion);
        this.worker = widgetRefreshWorker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.lastResult = object;
        // Setting the sign bit of stateFlags tells loadChumEntity that it is being resumed with
        // this continuation rather than called fresh.
        this.stateFlags |= Integer.MIN_VALUE;
        // Passing this continuation back lets loadChumEntity read its saved fields and lastResult.
        return this.worker.loadChumEntity(0, this);
    }
}

package unnamed;

import java.util.Set;

/**
 * Turns download, battery, network and clear callbacks into event objects and sends each through
 * SubscriberBase.dispatch.
 */
public final class ListenerDispatcher extends SubscriberBase implements DownloadListener {
    public ListenerDispatcher(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onBatteryChanged(boolean state) {
        // Battery and network changes both use BooleanEvent; only the second constructor argument,
        // 14 here and 13 for network, tells them apart.
        dispatch(new BooleanEvent(state, 14));
    }

    @Override
    public final void onCleared() {
        // Clearing sends a shared ClearEvent constant instead of building a new event.
        dispatch(ClearEvent.CLEAR);
    }

    @Override
    public final void onDownloadFailed(DownloadEvent downloadEvent) {
        dispatch(new FailedEvent(2, downloadEvent));
    }

    @Override
    public final void onDownloadFinished(DownloadEvent downloadEvent) {
        dispatch(new FinishedEvent(10, downloadEvent));
    }

    @Override
    public final void onDownloadStarted(DownloadEvent downloadEvent) {
        dispatch(new StartedEvent(7, downloadEvent));
    }

    @Override
    public final void onNetworkChanged(boolean state) {
        dispatch(new BooleanEvent(state, 13));
    }
}

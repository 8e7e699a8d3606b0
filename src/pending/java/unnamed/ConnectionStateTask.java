/*
 * Forwards connection state events to the owner's state machine, reporting cancellation as the
 * CANCELLED state.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionStateTask extends BaseTask {
    public final ConnectionOwner owner;

    public ConnectionStateTask(ConnectionOwner connectionOwner, int i, Bundle bundle) {
        super(connectionOwner, i, bundle);
        this.owner = connectionOwner;
    }

    @Override // unnamed.BaseTask
    public final boolean handleCancel() {
        // Cancellation is dispatched as CANCELLED and always claimed as handled by returning true.
        this.owner.stateMachine.dispatch(ConnectionState.CANCELLED);
        return true;
    }

    @Override // unnamed.BaseTask
    public final void onStateEvent(ConnectionState connectionState) {
        this.owner.stateMachine.dispatch(connectionState);
        System.currentTimeMillis();
    }
}

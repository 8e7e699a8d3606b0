/*
 * Snapshots a view-tracking state when it is built. When run, it passes that snapshot as a Long to
 * the static method held by the base task, then hands the long result to the target of the builder
 * in v after calling prepare().
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;

public final class ViewabilityTracker extends ReflectiveTask {

    public final ViewTrackingData trackingData;

    public long trackedState;

    public ViewabilityTracker(ClientContext clientContext, ServiceProxy3 serviceProxy, int i, ViewTrackingData viewTrackingData) {
        super(clientContext, "7i2iPrjrwVOXQymI9kbzBw+Saen0JiBKsL25H084g9vqkkZvrS3PC/gXCAaliMdd", "jjLuguQ1TtUBIYvLkWHGRHLEQB49t1f8VaYjdD5pX6Q=", serviceProxy, i, 53);
        this.trackingData = viewTrackingData;
        // A state at or below -2 whose view reference is missing or cleared is rewritten to -3 on
        // the shared tracking object itself, before the snapshot is taken.
        if (viewTrackingData != null) {
            if (viewTrackingData.state <= -2L) {
                Reference reference = viewTrackingData.viewRef;
                if ((reference != null ? (View) reference.get() : null) == null) {
                    viewTrackingData.state = -3L;
                }
            }
            this.trackedState = viewTrackingData.state;
        }
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        if (this.trackingData == null) {
            return;
        }
        long longValue = ((Long) this.method.invoke(null, Long.valueOf(this.trackedState))).longValue();
        MessageBuilderBase messageBuilderBase = this.v;
        messageBuilderBase.prepare();
        ((ServiceProxy) messageBuilderBase.target).setValue(longValue);
    }
}

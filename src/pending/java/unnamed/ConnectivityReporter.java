/*
 * Deferred callback that reads the Bluetooth entity's connectivity type and maps it through
 * VolumeComposable.mapConnectivityType. It dispatches the result to the sink as a
 * ConnectivityUpdate and returns Unit.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.BluetoothEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectivityReporter implements Function0 {

    public final ControlContext sink;
    public final BluetoothEntity entity;
    public final int caseIndex;

    public ConnectivityReporter(ControlContext sink, BluetoothEntity entity, int caseIndex) {

        this.caseIndex = caseIndex;
        this.sink = sink;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;

        BluetoothEntity bluetooth = this.entity;
        ControlContext context = this.sink;

        // Case 0 and every other caseIndex run the same dispatch, so the stored index does not
        // change the outcome.
        switch (caseIndex) {

            default: {
                context.dispatch(new ConnectivityUpdate(
                        VolumeComposable.mapConnectivityType(
                                bluetooth.getConnectivityType())));

                return Unit.INSTANCE;
            }

            case 0: {
                context.dispatch(new ConnectivityUpdate(
                        VolumeComposable.mapConnectivityType(
                                bluetooth.getConnectivityType())));

                return Unit.INSTANCE;
            }
        }
    }
}

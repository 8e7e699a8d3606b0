/*
 * Supplies ServiceClient with what it needs to bind to a remote measurement service: the interface
 * descriptor, the start action and a minimum version. asInterface turns the bound binder into an
 * interface. It returns the local object when queryLocalInterface yields an EventService, wraps
 * the binder in a MeasurementServiceProxy otherwise, and returns null for a null binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends ServiceClient {
    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // The descriptor here must match getDescriptor, or a local implementation would not be
        // found and every call would go through the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return queryLocalInterface instanceof EventService
                ? (EventService) queryLocalInterface
                : new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final int getMinimumVersion() {
        return 12451000;
    }

    @Override
    public final String getDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceClient(Context context,
                                    Looper looper,
                                    int serviceId,
                                    ConnectionListener cl,
                                    ConnectionFailureListener cf) {
        super(context, looper, serviceId, cl, cf);
    }
}

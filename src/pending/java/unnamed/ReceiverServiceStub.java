/*
 * Turns an IBinder into a ReceiverService, using the binder's own object when it lives in this
 * process and a proxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
    public static ReceiverService asInterface(IBinder binder) {
        IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        // The instanceof test keeps a local object of another interface under the same descriptor
        // from being returned.
        if (localInterface != null && localInterface instanceof ReceiverService) {
            return (ReceiverService) localInterface;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        // Every call on the proxy goes through this remote binder.
        proxy.remote = binder;
        return proxy;
    }
}

/*
 * Wraps a remote IBinder so it can be passed where an IInterface is expected; asBinder returns it
 * unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder remote) {
        this.binder = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}

/*
 * Wraps an IBinder and hands it back unchanged from asBinder, so the wrapper can stand in wherever
 * an IInterface is expected.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy2 implements ServiceInterface, IInterface {
    public final IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public BinderProxy2(IBinder iBinder) {
        this.mRemote = iBinder;
    }
}

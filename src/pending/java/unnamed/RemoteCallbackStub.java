/*
 * Receives a result across a Binder boundary and passes it to a local BundleCallback. The
 * constructor attaches the stub under the RemoteCallback descriptor. onTransact checks the
 * interface token, answers descriptor queries, and decodes transaction 1 into an int and an
 * optional Bundle for the callback.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallbackStub extends Binder implements RemoteCallback {
    public static final int RESERVED;
    public final BundleCallback callback;

    static {
        RESERVED = 0;
    }

    public RemoteCallbackStub(BundleCallback callback) {
        this.callback = callback;
        // Registering under DESCRIPTOR lets queryLocalInterface hand this object straight to
        // callers in the same process.
        attachInterface(this, RemoteCallback.DESCRIPTOR);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = RemoteCallback.DESCRIPTOR;
        // Codes 1 to 16777215 are the user call range, so only they carry an interface token; a
        // mismatched token makes enforceInterface throw SecurityException.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // INTERFACE_TRANSACTION
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        // Any code other than 1 and the descriptor query goes to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int readInt = data.readInt();
        // readTypedObject returns null when the sender wrote no bundle, so onResult can receive
        // null.
        Bundle bundle = (Bundle) data.readTypedObject(Bundle.CREATOR);
        // Nothing is written to the reply for this transaction.
        this.callback.onResult(readInt, bundle);
        return true;
    }
}

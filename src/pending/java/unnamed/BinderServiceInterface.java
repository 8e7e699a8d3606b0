/*
 * Exposes a binder proxy as an IInterface by passing the binder, interface token and identifier
 * unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderServiceInterface extends BinderProxyBase implements IInterface {
    public BinderServiceInterface(IBinder binder, String interfaceToken, int identifier) {
        super(binder, interfaceToken, identifier);
    }
}

package unnamed;

import android.os.IBinder;

/**
 * Remote-service proxy that passes the IBinder, descriptor string and int straight to
 * StubProxyBase.
 */
public final class BinderProxy extends StubProxyBase implements RemoteService {
    public BinderProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}

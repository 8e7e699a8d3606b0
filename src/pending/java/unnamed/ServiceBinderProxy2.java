package unnamed;

import android.os.IBinder;

/**
 * Adds nothing to RemoteProxy2. Constructor arguments are passed through unchanged.
 */
public final class ServiceBinderProxy2 extends RemoteProxy2 implements RemoteInterface {

    public ServiceBinderProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

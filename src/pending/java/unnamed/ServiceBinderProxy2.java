package unnamed;

import android.os.IBinder;

/**
 * Adds nothing to BaseProxy. Constructor arguments are passed through unchanged.
 */
public final class ServiceBinderProxy2 extends BaseProxy implements RemoteInterface {

    public ServiceBinderProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

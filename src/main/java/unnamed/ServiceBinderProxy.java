/*
 * Binder proxy that passes its binder, descriptor and code straight to BaseProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BaseProxy {
   public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}

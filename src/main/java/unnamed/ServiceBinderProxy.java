package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends RemoteProxy2 {
   public ServiceBinderProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}

/*
 * Passes an observer and a monitor straight to the BinderProxyBase constructor.
 */
package unnamed;

public final class IpcBinderProxy extends BinderProxyBase {
    public IpcBinderProxy(BinderObserver observer, BinderMonitor monitor) {
        super(observer, monitor);
    }
}

/*
 * Resolves the WebView provider factory once, in the static initializer, into the shared factory
 * field. The loaded invocation handler backs a proxy of WebViewProviderFactoryBoundaryInterface,
 * which is wrapped in a BoundaryAdapter. A missing provider class leads to DefaultFactory instead.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {

    public static final ProviderFactoryAccess factory;

    static {
        ProviderFactoryAccess loaded = null;
        try {
            InvocationHandler invocationHandler = FloatPacker.loadProviderHandler();
            loaded = new BoundaryAdapter(28, (WebViewProviderFactoryBoundaryInterface) ChannelFactory.createProxy(WebViewProviderFactoryBoundaryInterface.class, invocationHandler));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection failures go to ErrorHelper.propagate; if that returns normally, factory
            // is left null.
            ErrorHelper.propagate(e);
        } catch (ClassNotFoundException e) {
            // No WebView provider available: fall back to the default factory
            loaded = new DefaultFactory(0);
        }
        factory = loaded;
    }
}

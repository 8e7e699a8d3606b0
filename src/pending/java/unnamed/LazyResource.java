/*
 * Closeable holder of lazily provided values whose close releases only the ResourceHandle obtained
 * from lazyHandle.
 */
package unnamed;

import java.io.Closeable;

public final class LazyResource implements Closeable {

    public LazyValue lazyExtra;
    public LazyValue lazySource;
    public BlockConfig blockConfig;
    public LazyValue lazyTarget;
    public ResourceOptions options;
    public LazyValue lazyHandle;

    @Override
    public final void close() {
        // lazyHandle must be set before close, because it is dereferenced directly.
        ResourceHandle handle = (ResourceHandle) this.lazyHandle.get();
        handle.close();
    }
}

/*
 * Supplier that builds or looks up a context-bound object chosen by providerId. Ids 0 to 3 obtain
 * or create a value on every call. Every other id returns a single process-wide TimingRegistry
 * that is created lazily on first use.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProviderFactory implements ProviderSupplier {
    public final int providerId;
    public final Context context;

    public ProviderFactory(Context context, int i) {
        this.providerId = i;
        this.context = context;
    }

    @Override // unnamed.ProviderSupplier
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return ContextServices.obtain(this.context);
            case 1:
                return new ContextResource(this.context);
            case 2:
                return new ConfiguredResource(this.context, new ResourceConfig());
            case 3:
                return new LocalResource(this.context);
            default:
                Context context = this.context;
                TimingTable defaultTable = TimingRegistry.DEFAULTS;
                // Locking on the class ensures only one registry is created even when callers
                // race. Later calls find the instance set and skip construction.
                synchronized (TimingRegistry.class) {
                    if (TimingRegistry.instance == null) {
                        Long defaultSamplingInterval = -9223372036854775807L;
                        Context applicationContext;
                        // A null context is accepted and produces a registry with a null context.
                        // Otherwise the registry keeps the application context, not the context
                        // passed in.
                        if (context == null) {
                            applicationContext = null;
                        } else {
                            applicationContext = context.getApplicationContext();
                        }
                        // Key 0 maps to 1000000 and the seven other listed keys share one default
                        // value. Keys that are not put, such as 1, 6 and 8, are absent from the
                        // map.
                        HashMap map = new HashMap(8);
                        map.put(0, 1000000L);
                        map.put(2, defaultSamplingInterval);
                        map.put(3, defaultSamplingInterval);
                        map.put(4, defaultSamplingInterval);
                        map.put(5, defaultSamplingInterval);
                        map.put(10, defaultSamplingInterval);
                        map.put(9, defaultSamplingInterval);
                        map.put(7, defaultSamplingInterval);
                        TimingRegistry.instance = new TimingRegistry(applicationContext, map);
                    }
                }
                // Returns the shared instance even when this caller's context differs from the one
                // used to create it.
                return TimingRegistry.instance;
        }
    }
}

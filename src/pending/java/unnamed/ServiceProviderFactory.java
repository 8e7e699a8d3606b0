/*
 * A provider that builds one of two objects from three other providers, chosen by mode. One is a
 * CompositeService from a context, a dependency and a shared object. The other is a ServiceModule
 * from config, store and client plus a fresh lookup table and module state. Each get call asks the
 * inner providers again.
 */
package unnamed;

import android.content.Context;

public final class ServiceProviderFactory implements InstanceProvider {
    public final InstanceProvider dependencyFactory;
    public final InstanceProvider contextFactory;
    public final InstanceProvider sharedFactory;
    public final int mode;

    /**
     * The first provider becomes contextFactory and the second dependencyFactory, which is not the
     * order the fields are declared in.
     */
    public ServiceProviderFactory(InstanceProvider firstProvider, InstanceProvider secondProvider, InstanceProvider thirdProvider, int i) {
        this.contextFactory = firstProvider;
        this.dependencyFactory = secondProvider;
        this.sharedFactory = thirdProvider;
        this.mode = i;
    }

    @Override
    public final Object get() {
        InstanceProvider sharedProvider = this.sharedFactory;
        InstanceProvider dependencyProvider = this.dependencyFactory;
        switch (this.mode) {
            case 0:
                Context context = (Context) this.contextFactory.get();
                return new CompositeService(9, context, (ServiceDependency) dependencyProvider.get(), (SharedDependency) ((SharedProvider) sharedProvider).get());
            // Any mode other than 0 lands here and casts all three providers to module-specific
            // types. A provider of another type fails with ClassCastException.
            default:
                return new ServiceModule(new LookupTable(26), new ModuleState(), (ModuleConfig) ((ModuleConfigProvider) this.contextFactory).get(), (ModuleStore) ((ModuleStoreProvider) dependencyProvider).get(), (ModuleClient) ((ModuleClientProvider) sharedProvider).get());
        }
    }
}

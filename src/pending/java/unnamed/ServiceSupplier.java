/*
 * Supplier whose constructor argument order selects what get builds. Kind 0 wraps the owner's core
 * service with an input from the provider, and kind 1 pairs a config from the provider with that
 * service. Each get call builds a new object and reads the provider again.
 */
package unnamed;

public final class ServiceSupplier implements InstanceSupplier {
   public final int kind;
   public final DependencySource provider;
   public final ServiceGraph owner;

   public ServiceSupplier(ServiceGraph owner, DependencySourceImpl provider) {
      this.kind = 0;
      this.owner = owner;
      this.provider = provider;
   }

   @Override
   public final Object get() {
       final int kind = this.kind;
       final ServiceGraph owner = this.owner;
       final DependencySource provider = this.provider;
       switch (kind) {
           case 0: {
               final CoreService value = (CoreService) owner.module.service;
               // A missing core service is rejected before the provider is asked.
               Checks.checkNotNull(value);
               return new InputBoundService(value, (ServiceInput) provider.get());
           }
           default: {
               final ServiceConfig config = (ServiceConfig) provider.get();
               final CoreService value = (CoreService) owner.module.service;
               // Here the provider is read before the service check, the reverse of kind 0.
               Checks.checkNotNull(value);
               return new ConfiguredService(config, value);
           }
       }
   }

   public ServiceSupplier(DependencySourceImpl provider, ServiceGraph owner) {
      this.kind = 1;
      this.provider = provider;
      this.owner = owner;
   }
}

/*
 * A Supplier that builds one of several services from two injected providers, chosen by the
 * integer id set at construction. Each create call queries both providers again and constructs a
 * new object, and nothing is cached here. Ids 3 through 10 all build the same kind of
 * EventService. Id 11 builds a CombinedService via buildPair, and id 12 also uses the shared main
 * scheduler. Ids outside 0 to 12 fall through to ServiceBuilders.build.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory3 implements Supplier {
   public final int id;
   public final LazyProvider2 firstProvider;
   public final DirectProvider secondProvider;

   /**
    * Both constructors set the same three fields and differ only in parameter order, so either one
    * yields the same factory.
    */
   public ServiceFactory3(final DirectProvider secondProvider, final LazyProvider2 firstProvider, final int id) {
      this.id = id;
      this.secondProvider = secondProvider;
      this.firstProvider = firstProvider;
   }

   public ServiceFactory3(final LazyProvider2 firstProvider, final DirectProvider secondProvider, final int id) {
      this.id = id;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public CombinedService buildPair() {
      // The first provider must supply a PrimaryStore and the second a SecondaryStore; any other
      // type fails with a ClassCastException.
      return new CombinedService((PrimaryStore)this.firstProvider.get(), (SecondaryStore)this.secondProvider.provide());
   }

   @Override
   public final Object create() {
      LazyProvider2 firstProvider;
      Context drinks;
      ServiceConfig factory;
      Context context;
      TaskDispatcher supplier;
      EventStore nBuilder;
      Executor superSubscriber;
      switch (this.id) {
         case 0:
            // Id 0 needs the second provider to also be a ContextHolder, otherwise the cast
            // throws.
            context = ((ContextHolder)this.secondProvider).getContext();
            factory = (ServiceConfig)this.firstProvider.get();
            return new ContextService(context, factory);
         case 1:
            supplier = (TaskDispatcher)this.secondProvider.provide();
            firstProvider = this.firstProvider;
            return new TaskService(supplier, (TaskRegistry)firstProvider.get());
         case 2:
            drinks = (Context)this.secondProvider.provide();
            firstProvider = this.firstProvider;
            return new ResourceService(drinks, (ResourceStore)firstProvider.get());
         case 3:
            // Ids 3 to 10 behave the same: the first provider gives the event store and the second
            // the executor.
            nBuilder = (EventStore)this.firstProvider.get();
            superSubscriber = (Executor)this.secondProvider.provide();
            return new EventService(nBuilder, superSubscriber);
         case 4:
            nBuilder = (EventStore)this.firstProvider.get();
            superSubscriber = (Executor)this.secondProvider.provide();
            return new EventService(nBuilder, superSubscriber);
         case 5:
            nBuilder = (EventStore)this.firstProvider.get();
            superSubscriber = (Executor)this.secondProvider.provide();
            return new EventService(nBuilder, superSubscriber);
         case 6:
            nBuilder = (EventStore)this.firstProvider.get();
            superSubscriber = (Executor)this.secondProvider.provide();
            return new EventService(nBuilder, superSubscriber);
         case 7:
            nBuilder = (EventStore)this.firstProvider.get();
            superSubscriber = (Executor)this.secondProvider.provide();
            return new EventService(nBuilder, superSubscriber);
         case 8:
            nBuilder = (EventStore)this.firstProvider.get();
            superSubscriber = (Executor)this.secondProvider.provide();
            return new EventService(nBuilder, superSubscriber);
         case 9:
            nBuilder = (EventStore)this.firstProvider.get();
            superSubscriber = (Executor)this.secondProvider.provide();
            return new EventService(nBuilder, superSubscriber);
         case 10:
            nBuilder = (EventStore)this.firstProvider.get();
            superSubscriber = (Executor)this.secondProvider.provide();
            return new EventService(nBuilder, superSubscriber);
         case 11:
            return this.buildPair();
         case 12:
            Source source = (Source)this.firstProvider.get();
            MainScheduler mainScheduler = SchedulerHolder.MAIN;
            // The main scheduler goes through Checks.notNull before the second provider is
            // queried.
            Checks.notNull(mainScheduler);
            ScheduledExecutorService scheduledService = (ScheduledExecutorService)this.secondProvider.provide();
            return new ScheduledService(source, mainScheduler, scheduledService, 0);
         default:
            // Any other id, including negative ones, takes the context from the second provider
            // and the options from the first.
            return ServiceBuilders.build((Context)this.secondProvider.provide(), (ServiceOptions)this.firstProvider.get());
      }
   }
}

/*
 * One ComponentFactory class that builds one of thirteen object graphs, chosen by kind. Each typed
 * constructor hard-codes kind, and the first constructor takes it as an argument. Every
 * constructor fills the same seven provider fields, but field names do not fix roles: each branch
 * of get() reads the fields in its own order and casts them to the types it needs. A field holding
 * the wrong provider type therefore only fails, with ClassCastException, when get() runs. get()
 * builds a new object on every call; whether the dependencies are shared depends on the providers
 * themselves.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory5 implements ComponentFactory {
   /**
    * Selects the branch in get(); it is fixed at construction, and values outside 0 to 11 fall
    * through to the default branch.
    */
   public final int kind;
   /**
    * Like the six provider fields after it, its meaning depends on kind; the parameter types of
    * the constructors show that every holder type passed in is assignable to DirectProvider.
    */
   public final DirectProvider contextProvider;
   public final DirectProvider clientProvider;
   public final DirectProvider mainProvider;
   public final DirectProvider sourceProvider;
   public final DirectProvider serviceProvider;
   public final DirectProvider configProvider;
   public final DirectProvider storageProvider;

   /**
    * General constructor and the only one that can produce kinds 7 and 8. sourceProvider arrives
    * as Object and is cast here, so a non-DirectProvider argument fails at construction rather
    * than in get().
    */
   public ProviderFactory5(DirectProvider contextProvider, DirectProvider clientProvider, LazyProvider2 mainProvider, LazyProvider2 serviceProvider, DirectProvider configProvider, LazyProvider2 storageProvider, Object sourceProvider, int kind) {
      this.kind = kind;
      this.contextProvider = contextProvider;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
      this.serviceProvider = serviceProvider;
      this.configProvider = configProvider;
      this.storageProvider = storageProvider;
      this.sourceProvider = (DirectProvider)sourceProvider;
   }

   /**
    * Kind 1, a PreviewLoader: storageProvider and sourceProvider must be ResourceHolders, read in
    * get() through getSecondary and getPrimary respectively.
    */
   public ProviderFactory5(ContextHolder contextProvider, LazyProvider2 clientProvider, LazyProvider2 mainProvider, ResourceHolder storageProvider, ResourceHolder sourceProvider, LazyProvider2 serviceProvider, DirectProvider configProvider) {
      this.kind = 1;
      this.contextProvider = contextProvider;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
      this.storageProvider = storageProvider;
      this.sourceProvider = sourceProvider;
      this.serviceProvider = serviceProvider;
      this.configProvider = configProvider;
   }

   /**
    * Kind 10, a NetworkClient: storageProvider must yield a Config, whose resolve() result is
    * passed on in place of the Config itself.
    */
   public ProviderFactory5(ValueHolder contextProvider, ValueHolder clientProvider, LazyProvider2 mainProvider, LazyProvider2 sourceProvider, LazyProvider2 serviceProvider, LazyProvider2 configProvider, ValueHolder storageProvider) {
      this.kind = 10;
      this.contextProvider = contextProvider;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
      this.sourceProvider = sourceProvider;
      this.serviceProvider = serviceProvider;
      this.configProvider = configProvider;
      this.storageProvider = storageProvider;
   }

   /**
    * Kind 11, a PayloadBuilder: configProvider, storageProvider and sourceProvider are read
    * directly through ValueHolder.value, while the other fields are read through get().
    */
   public ProviderFactory5(ValueHolder configProvider, LazyProvider2 contextProvider, ValueHolder storageProvider, ValueHolder clientProvider, ValueHolder sourceProvider, ValueHolder mainProvider, LazyProvider2 serviceProvider) {
      this.kind = 11;
      this.configProvider = configProvider;
      this.contextProvider = contextProvider;
      this.storageProvider = storageProvider;
      this.clientProvider = clientProvider;
      this.sourceProvider = sourceProvider;
      this.mainProvider = mainProvider;
      this.serviceProvider = serviceProvider;
   }

   /**
    * Kind 12, reached through the default branch of get() to build a SecureStore; serviceProvider
    * is resolved lazily there rather than fetched.
    */
   public ProviderFactory5(ValueHolder contextProvider, LazyProvider2 serviceProvider, LazyProvider2 configProvider, LazyProvider2 clientProvider, ValueHolder mainProvider, LazyProvider2 storageProvider, LazyProvider2 sourceProvider) {
      this.kind = 12;
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
      this.configProvider = configProvider;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
      this.storageProvider = storageProvider;
      this.sourceProvider = sourceProvider;
   }

   /**
    * Kind 3, delegated to createServiceBundle: clientProvider must be a ValueHolder and
    * sourceProvider a MetricsHolder.
    */
   public ProviderFactory5(ValueHolder clientProvider, LazyProvider2 mainProvider, DirectProvider contextProvider, LazyProvider2 serviceProvider, MetricsHolder sourceProvider, LazyProvider2 configProvider, LazyProvider2 storageProvider) {
      this.kind = 3;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
      this.sourceProvider = sourceProvider;
      this.configProvider = configProvider;
      this.storageProvider = storageProvider;
   }

   /**
    * Kind 5, a ProfilePresenter: serviceProvider and configProvider are ValueHolders whose values
    * must be a Context and a String, and clientProvider must be an AppConfigHolder.
    */
   public ProviderFactory5(ValueHolder contextProvider, ValueHolder serviceProvider, ValueHolder configProvider, LazyProvider2 storageProvider, LazyProvider2 sourceProvider, AppConfigHolder clientProvider, LazyProvider2 mainProvider) {
      this.kind = 5;
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
      this.configProvider = configProvider;
      this.storageProvider = storageProvider;
      this.sourceProvider = sourceProvider;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
   }

   /**
    * Kind 6, an ImageLoader2: mainProvider and serviceProvider are ValueHolders holding the
    * Context and the RequestKey.
    */
   public ProviderFactory5(ValueHolder mainProvider, LazyProvider2 contextProvider, ValueHolder serviceProvider, ValueHolder clientProvider, LazyProvider2 configProvider, LazyProvider2 storageProvider, LazyProvider2 sourceProvider) {
      this.kind = 6;
      this.mainProvider = mainProvider;
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
      this.clientProvider = clientProvider;
      this.configProvider = configProvider;
      this.storageProvider = storageProvider;
      this.sourceProvider = sourceProvider;
   }

   /**
    * Kind 2, a Renderer: storageProvider and serviceProvider both yield Strings, used in get() as
    * the primary and secondary text.
    */
   public ProviderFactory5(ContextHolder contextProvider, LazyProvider2 clientProvider, StorageHolder mainProvider, MetricsHolder sourceProvider, LazyProvider2 storageProvider, DirectProvider serviceProvider, LazyProvider2 configProvider) {
      this.kind = 2;
      this.contextProvider = contextProvider;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
      this.sourceProvider = sourceProvider;
      this.storageProvider = storageProvider;
      this.serviceProvider = serviceProvider;
      this.configProvider = configProvider;
   }

   /**
    * Kind 0, a CoreBundle: the context, metrics and config holders are read through accessors, and
    * the remaining four fields through get().
    */
   public ProviderFactory5(DirectProvider contextProvider, MetricsHolder sourceProvider, DirectProvider clientProvider, DirectProvider mainProvider, DirectProvider serviceProvider, DirectProvider configProvider, DirectProvider storageProvider) {
      this.kind = 0;
      this.contextProvider = contextProvider;
      this.sourceProvider = sourceProvider;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
      this.serviceProvider = serviceProvider;
      this.configProvider = configProvider;
      this.storageProvider = storageProvider;
   }

   /**
    * Kind 4, a WallpaperCoordinator: mainProvider holds the ThemeStore directly, and
    * serviceProvider must be an ActionHolder supplying the handler.
    */
   public ProviderFactory5(ValueHolder mainProvider, ActionHolder serviceProvider, DirectProvider contextProvider, LazyProvider2 configProvider, LazyProvider2 storageProvider, DirectProvider clientProvider, LazyProvider2 sourceProvider) {
      this.kind = 4;
      this.mainProvider = mainProvider;
      this.serviceProvider = serviceProvider;
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.storageProvider = storageProvider;
      this.clientProvider = clientProvider;
      this.sourceProvider = sourceProvider;
   }

   /**
    * Kind 9, a ScheduleManager: sourceProvider is a ConfigSource that is passed on itself, not
    * asked for a value.
    */
   public ProviderFactory5(ValueHolder contextProvider, LazyProvider2 configProvider, LazyProvider2 clientProvider, LazyProvider2 mainProvider, LazyProvider2 storageProvider, ConfigSource sourceProvider, ValueHolder serviceProvider) {
      this.kind = 9;
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.clientProvider = clientProvider;
      this.mainProvider = mainProvider;
      this.storageProvider = storageProvider;
      this.sourceProvider = sourceProvider;
      this.serviceProvider = serviceProvider;
   }

   @Override
   public final Object get() {
      // Each branch fetches its dependencies in the order written, then constructs; nothing is
      // cached between calls.
      switch (this.kind) {
         case 0:
            // Mixes accessor reads on the typed holders with plain get() calls on the other four
            // providers.
            return new CoreBundle(((ContextHolder)this.contextProvider).getContext(), ((MetricsHolder)this.sourceProvider).getMetrics(), ((AppConfigHolder)this.clientProvider).getConfig(), ((CoreDependencyProvider)this.mainProvider).get(), (ConnectionProvider)this.serviceProvider.get(), (ThrottleController)this.configProvider.get(), (RetryPolicy)this.storageProvider.get());
         case 1:
            // Fetches every dependency into a local first, in argument order, then builds the
            // PreviewLoader from those locals.
            Context context = ((ContextHolder)this.contextProvider).getContext();
            ImageCache imageCache = (ImageCache)this.clientProvider.get();
            RequestBuilder requestBuilder = (RequestBuilder)this.mainProvider.get();
            MediaData mediaData = ((ResourceHolder)this.storageProvider).getSecondary();
            PreviewData previewData = ((ResourceHolder)this.sourceProvider).getPrimary();
            DataSource dataSource = (DataSource)this.serviceProvider.get();
            String text = (String)this.configProvider.get();
            return new PreviewLoader(context, imageCache, requestBuilder, mediaData, previewData, dataSource, text);
         case 2:
            Context rendererContext = ((ContextHolder)this.contextProvider).getContext();
            BitmapLoader bitmapLoader = (BitmapLoader)this.clientProvider.get();
            FileInfo fileInfo = ((StorageHolder)this.mainProvider).get();
            MetricsData metricsData = ((MetricsHolder)this.sourceProvider).getMetrics();
            // Both Strings share a type, so swapping these two fields would compile and silently
            // exchange the Renderer's primary and secondary text.
            String primaryText = (String)this.storageProvider.get();
            String secondaryText = (String)this.serviceProvider.get();
            SettingsStore settingsStore = (SettingsStore)this.configProvider.get();
            return new Renderer(rendererContext, bitmapLoader, fileInfo, metricsData, primaryText, secondaryText, settingsStore);
         case 3:
            // The same construction, moved into its own method.
            return this.createServiceBundle();
         case 4:
            ThemeStore themeStore = (ThemeStore)((ValueHolder)this.mainProvider).value;
            // The shared default pool is null-checked before use; the TypedKeyDispatcher below is
            // new on every call.
            ThreadPool threadPool = ThreadPools.DEFAULT;
            NullChecks.checkNotNull(threadPool);
            WallpaperCoordinator coordinator = new WallpaperCoordinator(themeStore, threadPool, ((ActionHolder)this.serviceProvider).getHandler(), (LogWriter)this.contextProvider.get(), (ColorPalette)this.configProvider.get(), (Renderer)this.storageProvider.get(), ((AppConfigHolder)this.clientProvider).getConfig(), (Context)this.sourceProvider.get(), new TypedKeyDispatcher(0));
            return coordinator;
         case 5:
            // Two dependencies come straight from ValueHolder.value, and the ProfilePresenter's
            // config comes through the AppConfigHolder accessor.
            return new ProfilePresenter((ShareHandler)this.contextProvider.get(), (Context)((ValueHolder)this.serviceProvider).value, (String)((ValueHolder)this.configProvider).value, (StyleCache)this.storageProvider.get(), (ThemeCache)this.sourceProvider.get(), ((AppConfigHolder)this.clientProvider).getConfig(), (RequestBuilder)this.mainProvider.get());
         case 6:
            // A fresh SessionBuilder is made on every call; the other arguments come from
            // providers.
            return new ImageLoader2((Context)((ValueHolder)this.mainProvider).value, (Executor)this.contextProvider.get(), (RequestKey)((ValueHolder)this.serviceProvider).value, (ShareHandler)this.clientProvider.get(), (TextBuilder)this.configProvider.get(), (ColorBuilder)this.storageProvider.get(), new SessionBuilder(), (SizeTracker2)this.sourceProvider.get());
         case 7:
            // configProvider must be a ConfigWrapper; the result of its holder's provide() goes
            // through AnalyticsInstance.from before reaching SyncScheduler.
            return new SyncScheduler(((ContextHolder)this.contextProvider).getContext(), ((AppConfigHolder)this.clientProvider).getConfig(), (ScheduledExecutorService)this.mainProvider.get(), (DelayedTaskQueue)this.serviceProvider.get(), AnalyticsInstance.from(((ConfigWrapper)this.configProvider).holder.provide()), (LoggerProvider)this.storageProvider.get(), (NetworkMonitor)this.sourceProvider.get());
         case 8:
            // storageProvider is resolved into a LazyValue rather than fetched, so ConfigManager
            // receives deferred access to it; sourceProvider must be a ValueHolder holding the
            // Config.
            return new ConfigManager((ThemeRepository)this.contextProvider.get(), (ImageDecoder)this.clientProvider.get(), (Settings)this.mainProvider.get(), (TracerFactory)this.serviceProvider.get(), (EventLog)this.configProvider.get(), LazyProvider2.resolve((LazyProvider2)this.storageProvider), (Config)((ValueHolder)this.sourceProvider).value);
         case 9:
            ExecutorService scheduleExecutor = (ExecutorService)this.contextProvider.get();
            // Three providers are wrapped with LazyProvider2.resolve instead of called, so
            // ScheduleManager gets lazy handles for them but direct values for the executor,
            // settings and config.
            LazyValue configLazy = LazyProvider2.resolve((LazyProvider2)this.configProvider);
            LazyValue clientLazy = LazyProvider2.resolve((LazyProvider2)this.clientProvider);
            Settings settings = (Settings)this.mainProvider.get();
            LazyValue storageLazy = LazyProvider2.resolve((LazyProvider2)this.storageProvider);
            Config scheduleConfig = (Config)this.serviceProvider.get();
            return new ScheduleManager(scheduleExecutor, configLazy, clientLazy, settings, storageLazy, (ConfigSource)this.sourceProvider, scheduleConfig);
         case 10:
            Context clientContext = (Context)this.contextProvider.get();
            ExecutorService executorService = (ExecutorService)this.clientProvider.get();
            SecureTokenGenerator tokenGenerator = (SecureTokenGenerator)this.mainProvider.get();
            ResponseParser responseParser = (ResponseParser)this.sourceProvider.get();
            File file = (File)this.serviceProvider.get();
            TracerFactory tracerFactory = (TracerFactory)this.configProvider.get();
            Config config = (Config)this.storageProvider.get();
            // A fixed literal list of fourteen SignatureSpec entries, six leading arguments plus
            // an array of eight. Each pairs two string literals with an optional array of
            // parameter classes, and is passed to NetworkClient as given.
            SpecList specList = SpecList.of(
                  new SignatureSpec("ElEd4VcZAEfP2Wn07dNn4m5KzOJYeOBfSNpGODwEVMM987QtZ6G7lEZTIkvpOYy8", "f+xH9FCq3qLVIqXzU+lQfIkbDdeD/GrGG6RVwB9KtDw=", new Class[]{Context.class}),
                  new SignatureSpec("h5woWk+/MKVn7UnkX48AE9w6oDGEwBuxIHHk8xiY2yxVLqDnKQK67m10f2Y48g47", "b++yFG7IFEWrMfvlJtGPZ8QEQ4/8mF+A/OqSDvgH3mE="),
                  new SignatureSpec("HfOLt/75P0inB1ACQtpmoZ+1+wQRBgHtknW9eFeTyv4KW5Suh8LSIOlyCgysGkTB", "H5oaXmgEE2ioSjZtswlhWck6Iz70pHSCwKmqgx59qOA=", new Class[]{NetworkCapabilities.class, Long.class, Long.class}),
                  new SignatureSpec("wtGqMd/1WM/X8Iw+J3Ea8gTPTQ9qzD2C6TcptISwpBzFOHGXqr9Zam0BzMtLgKpz", "WnUwwSu4en0kDO+iGEQNK9IW8rLFfprwibt/HeKMJc4=", new Class[]{String.class}),
                  new SignatureSpec("qRoTIX01TXm6ZXZVmOMKT4ZXdjMMLNGK2c/NbGGBLqG2cMg0IUL/T2oTGpQvSnC1", "ca4PDuMQK3q/+ALDD/ITco9AaE4C+BCyDm2ZesJa1q0=", new Class[]{View.class, Activity.class}),
                  new SignatureSpec("tq9z0bsqyfYem1dUfogYnUtJjgIFA+joGg8QA4Yjc06GGolRKpj33I2byFl1ahrM", "t+27szabmNhDv89ZHseqqkrSfYo80HKd8ZuzbFtUHyo=", new Class[]{DisplayMetrics.class, View.class}),
                  new SignatureSpec[]{
                        new SignatureSpec("PL1+PnLeilPUwoW2fO9HYIrx4Gg09J/+FJQHQ2Jxmj5/l/Syl1OYiCh2G/imF0wq", "lSzEOSnnLGs69ZQnPGdq+hn/fw2CPePS7EJBVgPn7n4=", new Class[]{Long[].class, Integer.class}),
                        new SignatureSpec("YQgeP5fuv5ofse0QgFoH1jczidaqU/jtx1ciH6/QwxlFmpEApWLYJ3HQGFOytIWd", "OPkzLWS3TjLmGVFqnLDKV5LemMhH5Tq8oEAXZUf2/Ss="),
                        new SignatureSpec("psdxhJQzj8JPGxUndFNRSuISrw/zf4LHyLEfW3r2aQ42o49HP5NqkxdFySNU3Xfl", "izTl1LmxrTMVVIqTN/Y0k7CnXfH3YKnExw0TgvQ6jLg=", new Class[]{Context.class, Integer.class}),
                        new SignatureSpec("jTwehpFvggflbSQgZ6TF5ZqO2MGz4ZNlyaEKeNyxM2KkBYQA70h6S0RpRF1AFrD5", "26K2SeraTCO5Yjp/yFb0enV5zuuUEoBL/WnOch2cFZa=", new Class[]{Integer.class, Context.class, Boolean.class}),
                        new SignatureSpec("7lU8u/acj3glwX97dsCp50xaNaDZf5AvZZ8CZCZNZxVmN9GtRvkGNhtjwrrwJvh7", "R2aDW6OJL1JMomVNIKoK9g6amqmi0+KEXVHpRQdnX+U=", new Class[]{Context.class}),
                        new SignatureSpec("hzhbIB+AgGdYPFXbtYQQJVQ0myyvLQ035lSh6fryM+LYz5yD6wiuaRPJPr0GACLg", "8nQjwnciPBNothZ+NkFCxpR7DmL40cEAF/v8iM4vgFc=", new Class[]{Context.class}),
                        new SignatureSpec("TVhQaRYX1XJdJjovebNLV6RZa+CHXoXNSDwsvD2M+2M/jcZaYqephUke/9lWGtpK", "6PtDO9Iljdiz/XZTZ5iBSB6rGbi6sfeQlXfzSke6Ktw=", new Class[]{MotionEvent.class, DisplayMetrics.class}),
                        new SignatureSpec("o3UXVie8/suJOQmyOLMVpxbmPmxGzwCoQMAjB1gTC92yDn7FjyneAFFenBlXs1/s", "Pvu/YKY6AN7DXo4Zzc6oTKshDXcTgIHi2A4rOK2JeRs=", new Class[]{MotionEvent.class, DisplayMetrics.class})});
            // Guards the value returned by SpecList.of before it reaches the client constructor.
            NullChecks.checkNotNull(specList);
            return new NetworkClient(clientContext, executorService, tokenGenerator, responseParser, file, tracerFactory, config.resolve(), specList);
         case 11:
            // configProvider, storageProvider and sourceProvider must be ValueHolders; their raw
            // values are cast to ServiceProxy3, Map and Headers.
            return new PayloadBuilder((ServiceProxy3)((ValueHolder)this.configProvider).value, (NetworkClient)this.contextProvider.get(), (Map)((ValueHolder)this.storageProvider).value, (Context)this.clientProvider.get(), (Headers)((ValueHolder)this.sourceProvider).value, (Config)this.mainProvider.get(), (TracerFactory)this.serviceProvider.get());
         default:
            // Reached for kind 12 and for any value not matched above; serviceProvider is resolved
            // lazily, and the other six are fetched.
            return new SecureStore((Context)this.contextProvider.get(), LazyProvider2.resolve((LazyProvider2)this.serviceProvider), (SignerApi)this.configProvider.get(), (TracerFactory)this.clientProvider.get(), (ExecutorService)this.mainProvider.get(), (FileBundle)this.storageProvider.get(), (ResourceStore)this.sourceProvider.get());
      }
   }

   /**
    * Builds the kind 3 graph: clientProvider is read through ValueHolder.value, and four fields
    * are explicitly cast to LazyProvider2 before get(), so each must hold that type.
    */
   public ServiceBundle createServiceBundle() {
      return new ServiceBundle((SessionHandle)((ValueHolder)this.clientProvider).value, (Context)((LazyProvider2)this.mainProvider).get(), (Executor)this.contextProvider.get(), (ConnectionHandle)((LazyProvider2)this.serviceProvider).get(), ((MetricsHolder)this.sourceProvider).getMetrics(), (ProfileSource)((LazyProvider2)this.configProvider).get(), (Renderer)((LazyProvider2)this.storageProvider).get());
   }
}

/*
 * Serves as a provider keyed by kind: get() switches on kind and builds or fetches one object,
 * first casting source to the provider interface that kind expects, so a kind needs a matching
 * source or the cast throws ClassCastException. Many kinds wrap source.get() or the source's
 * context; some also pull the default executor, remote config values or a looper from shared
 * singletons. Any kind not listed, negative ones included, reaches the default branch.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class ServiceFactory2 implements InstanceSupplier {
    /**
     * Fixed at construction; picks the get() branch and with it how source is cast.
     */
    public final int kind;
    public final DirectProvider source;

    public ServiceFactory2(DirectProvider context, int kind) {
        this.kind = kind;
        this.source = context;
    }

    /**
     * Creates the kind-17 client: its mode is set to 1 and its connection is built from source's
     * context and the app-wide looper, with the client itself passed as two of the connection's
     * arguments.
     */
    public ServiceClient newClient() {
        Context context = ((ContextProvider) this.source).getContext();
        ServiceClient serviceClient = new ServiceClient();
        serviceClient.mode = 1;
        Looper looper = AppConfig.instance.looperSource.getLooper();
        serviceClient.connection = new ClientConnection(context, looper, serviceClient, serviceClient, 2);
        return serviceClient;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ContextFactory(((ContextProvider) this.source).getContext());
            case 1:
                return new PrefsListener(((SettingsProvider) this.source).get(), 0);
            case 2:
                return new PrefsListener(((SettingsProvider) this.source).get(), 1);
            case 3:
                return new PrefsProvider((PrefsSource) this.source.get(), 0);
            case 4:
                return new ValueWrapper(0, (PrefsSource) this.source.get());
            case 5:
                return new ContextAdapter(((ContextProvider) this.source).getContext());
            case 6:
                return new StorageFactory(1, (StorageSource) this.source.get());
            case 7: {
                // Creates the component, wraps it and asks the wrapped provider for the user
                // settings, which are then wrapped together with the shared defaults in mode 2.
                UserSettings settings = (UserSettings) ((LazyProvider) ImmAccessor.wrap(((ComponentProvider) this.source).component.create()).provider).get();
                Defaults defaults = Defaults.instance;
                return new ValueWrapper(1, new SettingsWrapper(2, defaults, settings, false));
            }
            case 8:
                return new PrefsProvider((PrefsSource) this.source.get(), 1);
            case 9:
                return new ValueStore(((ValueHolder) this.source.get()).value);
            case 10: {
                ConfigSettings settings = (ConfigSettings) ((ConfigProvider) this.source).config.settings;
                return new ExecutorHolder2(new ConfigWrapper(0, settings), ThreadPools.unconfinedDispatcher);
            }
            case 11:
                // Kinds 11 and 12 build the same kind of holder from source.get().
                return new ExecutorHolder2((ConfigSource) this.source.get(), ThreadPools.unconfinedDispatcher);
            case 12:
                return new ExecutorHolder2((ConfigSource) this.source.get(), ThreadPools.unconfinedDispatcher);
            case 13:
                return ((Provider2) this.source).get();
            case 14: {
                // Each call gets a fresh random UUID as request id, an empty JSON extras object
                // and the literal type "native".
                RequestConfig config = ((AppProvider) this.source).getConfig();
                ConfigStore configStore = AppConfig.instance.configStore;
                String requestId = UUID.randomUUID().toString();
                JSONObject extras = new JSONObject();
                return new NativeRequest(requestId, config, "native", extras, true);
            }
            case 15: {
                // Returns the package name itself as a String rather than a wrapper object.
                String packageName = ((ContextProvider) this.source).getContext().getPackageName();
                Checks.checkNotNull(packageName);
                return packageName;
            }
            case 16: {
                Context context = ((ContextProvider) this.source).getContext();
                TaskExecutor2 executor = ThreadPools.defaultExecutor;
                Checks.checkNotNull(executor);
                return new ServiceProvider(context, executor, 1);
            }
            case 17:
                return newClient();
            case 18:
                return new ServiceWrapper(10, ((ProviderSource) this.source).get());
            case 19:
                return new ContextService(((ContextProvider) this.source).getContext());
            case 20:
                return new ContextBridge(((ContextProvider) this.source).getContext());
            case 21:
                return new ContextHelper(((ContextProvider) this.source).getContext());
            case 22:
                return new ModelAdapter((ModelSource) this.source.get());
            case 23:
                return new DataAdapter((DataSourceRef) this.source.get());
            case 24:
                return new SetWrapper(1, (Set) this.source.get());
            case 25: {
                TaskExecutor2 executor = ThreadPools.defaultExecutor;
                Checks.checkNotNull(executor);
                // Same executor and context as the default branch, but in the opposite argument
                // order and with a trailing 0 instead of 3.
                return new ExecutorSource(executor, ((ContextProvider) this.source).getContext(), 0);
            }
            case 26:
                return new SetWrapper(3, (ListenerSet) this.source.get());
            case 27: {
                TaskExecutor2 executor = ThreadPools.defaultExecutor;
                Checks.checkNotNull(executor);
                DelayedTask task = new DelayedTask(executor, 0);
                ScheduledExecutorService service = (ScheduledExecutorService) this.source.get();
                ConfigFlag enableKey = RemoteConfigKeys.ENABLE_KEY;
                RemoteConfigHolder holder = RemoteConfigHolder.instance;
                OptionalResult result;
                // The enable flag is unboxed, so a null config value throws NullPointerException;
                // when it is true the Integer interval widens to long and the source is wrapped in
                // a present result, otherwise the shared empty result is returned.
                if ((Boolean) holder.configs.getValue(enableKey)) {
                    ConfigFlag intervalKey = RemoteConfigKeys.INTERVAL_KEY;
                    long interval = ((Integer) holder.configs.getValue(intervalKey)).intValue();
                    DelayedSource delayedSource = new DelayedSource(task, interval, service);
                    int flags = OptionalResult.FLAGS;
                    result = new ValueResult(delayedSource);
                } else {
                    int flags = OptionalResult.FLAGS;
                    result = EmptyResult.EMPTY;
                }
                Checks.checkNotNull(result);
                return result;
            }
            case 28: {
                TaskExecutor2 executor = ThreadPools.defaultExecutor;
                Checks.checkNotNull(executor);
                DelayedTask task = new DelayedTask(executor, 1);
                ScheduledExecutorService service = (ScheduledExecutorService) this.source.get();
                ConfigFlag timeoutKey = RemoteConfigKeys.TIMEOUT_KEY;
                // Unlike kind 27, this always builds the source; the timeout is read from remote
                // config with no enable check.
                long timeout = ((Integer) RemoteConfigHolder.instance.configs.getValue(timeoutKey)).intValue();
                return new DelayedSource(task, timeout, service);
            }
            default: {
                Context context = ((ContextProvider) this.source).getContext();
                TaskExecutor2 executor = ThreadPools.defaultExecutor;
                Checks.checkNotNull(executor);
                return new ExecutorSource(context, executor, 3);
            }
        }
    }
}

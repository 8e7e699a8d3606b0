/*
 * Acts as a single Kotlin no-argument function whose behaviour is picked by the integer id fixed
 * at construction, so one class can stand in for many small lambdas. Each invoke call switches on
 * that id. Some cases build values such as random ids, HTTP clients or typed service proxies. Some
 * reach shared singletons to cancel, reset, flush or launch work, and many simply return Unit. Ids
 * outside 0 to 28 fall to the default branch and also return Unit, and nothing is cached, so a
 * case that constructs an object builds a fresh one on every call.
 */
package unnamed;

import com.dalsaren.worldroid.db.resource.ResourceDatabase;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function0 whose result is chosen by the selector passed at construction.
public final class DispatchingFunction0
implements Function0 {

    /**
     * Selects the branch that invoke runs; the field is final, so one instance always runs the
     * same branch.
     */
    public final int myId;

    public DispatchingFunction0(int id) {
        this.myId = id;
    }

    @Override
    public final Object invoke() {
    switch (myId) {
    default:
        return Unit.INSTANCE;
    case 0: {
        // random id above 65535
        int id = RandomBase.generator.nextInt(2147418112) + 65536;
        // nextInt returns 0 to 2147418111, so the result spans 65536 to 2147418111 + 65536 =
        // 2147483647, exactly Integer.MAX_VALUE, and cannot overflow; it is boxed to an Integer on
        // return.
        return id;
    }
    case 1: {
        String id2 = UUID.randomUUID().toString();
        return id2;
    }
    case 2: {
        // Builds a JSON-converting service proxy whose HTTP client is the value held by
        // ClientProvider.client.
        RetrofitBuilder builder = new RetrofitBuilder(7);
        Scheme defaultScheme = DefaultSettings.defaultScheme;
        Environments instance = Environments.instance;
        builder.baseUrl("https://store.app.example/");
        builder.client((HttpClient) ClientProvider.client.getValue());
        JsonConfig config = new JsonConfig();
        JsonSerializer serializer = new JsonSerializer(config);
        builder.addConverterFactory(new JsonConverter(serializer));
        RetrofitService service2 = builder.build();
        RequestService service = (RequestService) service2.create(RequestService.class);
        return service;
    }
    case 3: {
        // Builds a new HTTP client with a logging interceptor and a 30-second limit on each of
        // connect, read, write and whole-call time.
        OkHttpBuilder builder = new OkHttpBuilder();
        LogInterceptor interceptor = new LogInterceptor(2);
        ((ArrayList) builder.interceptors).add(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout = TimeoutSpec.create(30L, unit);
        builder.readTimeout = TimeoutSpec.create(30L, unit);
        builder.writeTimeout = TimeoutSpec.create(30L, unit);
        builder.callTimeout = TimeoutSpec.create(30L, unit);
        HttpClient client = new HttpClient(builder);
        return client;
    }
    case 4:
        return new ProvidedValue();
    case 5:
        return Unit.INSTANCE;
    case 6:
        return Unit.INSTANCE;
    case 7: {
        // Bumps the generation counter, cancels any pending job and clears the slot; the clear
        // runs even when no job existed, so pending is null after this case.
        SyncState.generation += 1L;
        PendingJob pending = SyncState.pending;
        if (pending != null) {
            pending.cancel(null);
        }
        SyncState.pending = null;
        return Unit.INSTANCE;
    }
    case 8: {
        SyncState state = SyncState.instance;
        SyncState.reset();
        return Unit.INSTANCE;
    }
    case 9: {
        ResourceCodec codec = ResourceDatabase.lazyCodec;
        // Returns a DAO from the shared database holder; case 13 uses the same holder for a
        // different DAO.
        DatabaseHolder holder = DatabaseHolder.getInstance();
        return holder.getResourceDao();
    }
    case 10: {
        // Same builder shape as case 2, but with a different base address and the client held by
        // ArticleApi.
        RetrofitBuilder builder = new RetrofitBuilder(7);
        builder.baseUrl("https://faccore.partner.example");
        builder.client(ArticleApi.httpClient);
        JsonConfig config = new JsonConfig();
        JsonSerializer serializer = new JsonSerializer(config);
        builder.addConverterFactory(new JsonConverter(serializer));
        RetrofitService service = builder.build();
        return (FacadeService) service.create(FacadeService.class);
    }
    case 11: {
        // Wraps a looked-up string resource in a new ConstantValue on every call.
        ConstantValue constantValue2 = new ConstantValue(ResourceLookup.getString(1308617531));
        return constantValue2;
    }
    case 12:
        // Cases 12 and 23 return null rather than Unit, so callers must accept a null result.
        return null;
    case 13: {
        ResourceCodec codec = ResourceDatabase.lazyCodec;
        DatabaseHolder holder = DatabaseHolder.getInstance();
        return holder.getControlDao();
    }

    case 14:
        // Evaluates to 4 (2 shifted left by one bit), boxed as an Integer.
        return 2 << 1;

    case 15: {
        RetrofitBuilder retrofit = new RetrofitBuilder(7);
        retrofit.baseUrl("https://share-group-api.app.example");
        retrofit.client(NetworkHolder.client);
        JsonConfig config = new JsonConfig();
        JsonSerializer serializer = new JsonSerializer(config);
        retrofit.addConverterFactory(new JsonConverter(serializer));
        RetrofitService service = retrofit.build();
        return (ShareGroupService) service.create(ShareGroupService.class);
    }

    case 16: {
        Clock singleton = Clock.of(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
        return singleton;
    }

    case 17: {
        // Flushes the shared sender, then returns Unit.
        MessageSender sender = MessageSender.instance;
        sender.flush();
        return Unit.INSTANCE;
    }

    case 18:
        return Unit.INSTANCE;

    case 19:
        return Unit.INSTANCE;
    case 20:
        return Unit.INSTANCE;

    case 21: {
        // sends a test message from the sender's scope
        MessageSender sender = MessageSender.instance;
        MessageData data = new MessageData("Testasdhoahsdioioasdiohoahsoidhoiaosdioahosdoiaoshdoiaiosdhaosodoiaosdhasiod",
                "Test Message ashdoahsdoashdoioahsidooahsodhioaihosdiaiosdhooiashdoiaoisdhooiasdhiaosdhohoiaoishdhioiaosdohoaisdhoiasd",
                new ThemeData(), new TextFormatter(15));
        // The launch does not wait for the task, so invoke returns Unit as soon as the coroutine
        // is started.
        CoroutineLauncher.launch(ScopeProvider.scopeOf(sender), null, null, new MessageTask(data, null, 7), 3);
        return Unit.INSTANCE;
    }

    case 22:
        return Unit.INSTANCE;

    case 23:
        return null;

    case 24: {
        // Logs before throwing so the message is recorded even though the exception ends the call;
        // this id never yields a return value.
        String message = "Unexpected call to default provider";
        Logger.log(message);
        throw new DefaultProviderException(0);
    }

    case 25: {
        // Unlike the other service cases, no converter factory is added to this builder.
        RetrofitBuilder builder = new RetrofitBuilder(7);
        builder.baseUrl("https://conf.app.example/");
        builder.client(ApiClient.httpClient);
        RetrofitService service2 = builder.build();
        return (ApiService) service2.create(ApiService.class);
    }

    case 26:
        return Unit.INSTANCE;
    case 27:
        return Unit.INSTANCE;
    case 28:
        return Unit.INSTANCE;

    }

    }
}

/*
 * Factory whose d() builds one of five object graphs from eleven provider fields. Each of five
 * constructors fixes kind and accepts concrete provider types. d() switches on kind and casts each
 * field back to the type that constructor took: it calls d() on some providers, a() or b() on
 * others, and reads nested fields directly on the rest. The field names do not match what each
 * kind uses them for. Storage, for example, supplies a Context in kind 3. Each d() call constructs
 * a new top-level object, though the providers may return shared instances.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public final class ProviderFactory2 implements v9d {
    public final u9d accountProvider;
    public final z9d analyticsProvider;
    public final z9d cacheProvider;
    public final z9d configProvider;
    public final z9d dataProvider;
    /**
     * Fixed by the constructor; d() and buildSession rely on it to know which cast applies to each
     * field.
     */
    public final int kind;
    public final z9d networkProvider;
    public final z9d preferencesProvider;
    public final z9d resourceProvider;
    public final z9d settingsProvider;
    public final u9d storageProvider;
    public final u9d clockProvider;

    /**
     * The kind 1 graph. Its casts match the constructor that takes dgb, clb, h4b and mib
     * providers.
     */
    public q57 buildSession() {
        t4c config = ((dgb) this.configProvider).b();
        l4c data = ((dgb) this.dataProvider).a();
        bjb storage = (bjb) this.storageProvider.d();
        ejb preferences = (ejb) this.preferencesProvider.d();
        // Network is not requested from a provider; it is read from the field o of clb's a.
        a3c network = ((clb) this.networkProvider).a.o;
        kib cache = ((h4b) this.cacheProvider).a();
        ikb clock = (ikb) this.clockProvider.d();
        // The set from the mib provider is wrapped in a new kjb on each call.
        Set analyticsSet = (Set) ((mib) this.analyticsProvider).b.d();
        kjb analytics = new kjb(analyticsSet);
        mlb account = (mlb) this.accountProvider.d();
        // settingsProvider is declared as z9d but holds a u9d in kind 1, hence the cast before
        // d().
        fhb settings = (fhb) ((u9d) this.settingsProvider).d();
        nrb resources = (nrb) this.resourceProvider.d();
        return new q57(config, data, storage, preferences, network, cache, clock, analytics, account, settings, resources);
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0: config, data and cache come from b() or a() on leb, jib and xha, and
                    // the rest from d() or from d6b factories.
                    ytb config = ((leb) this.configProvider).b();
                    x4c data = ((jib) this.dataProvider).a();
                    m6c storage = (m6c) this.storageProvider.d();
                    // Both x9d maps of the d6b factory are fetched and combined into one rza with
                    // the flag false.
                    d6b networkFactory = (d6b) this.networkProvider;
                    Map networkMap = ((x9d) networkFactory.b).d();
                    Map networkMap2 = ((x9d) networkFactory.c).d();
                    rza network = new rza(networkMap, networkMap2, false);
                    kxb cache = ((xha) this.cacheProvider).b();
                    pkb clock = (pkb) this.clockProvider.d();
                    t4c preferences = (t4c) this.preferencesProvider.d();
                    d6b analyticsFactory = (d6b) this.analyticsProvider;
                    // The shared default executor goes into the analytics, the resources and the
                    // final fgb; uza.d is called on it before each of those uses.
                    z6b executor = ThreadPools.defaultExecutor;
                    uza.d(executor);
                    fub client = ((mcb) analyticsFactory.b).newClient();
                    s9d clientSource = u9d.b((h4b) analyticsFactory.c);
                    apa analytics = new apa(executor, client, clientSource, false);
                    p96 settings = ((xha) this.settingsProvider).a();
                    uza.d(executor);
                    d6b resourceFactory = (d6b) this.resourceProvider;
                    // The resource map is read directly from y9d's field a, while the set comes
                    // from the mib provider's b.d().
                    Map resourceMap = ((y9d) resourceFactory.b).a;
                    uza.d(executor);
                    Set resourceSet = (Set) ((mib) resourceFactory.c).b.d();
                    akb resourceSetHolder = new akb(resourceSet);
                    iub resources = new iub(resourceMap, executor, resourceSetHolder);
                    wvb account = (wvb) this.accountProvider.d();
                    return new fgb(config, data, storage, network, cache, clock, preferences, analytics, settings, executor, resources, account);
                }
            case 1:
                // Kind 1 builds through the same method that callers can also use directly.
                return buildSession();
            case 2:
                {
                    // Kind 2 reads fields v, i and e of each lob provider's b, with no provider
                    // call.
                    lza config = (lza) ((lob) this.configProvider).b.v;
                    mza network = (mza) ((lob) this.networkProvider).b.i;
                    oza cache = (oza) ((lob) this.cacheProvider).b.e;
                    xib storage = (xib) this.storageProvider.d();
                    wjb clock = (wjb) this.clockProvider.d();
                    lib account = (lib) this.accountProvider.d();
                    qlb analytics = (qlb) ((u9d) this.analyticsProvider).d();
                    // In kind 2, preferencesProvider yields the Context passed to kob.
                    Context context = (Context) this.preferencesProvider.d();
                    l4c settings = ((dgb) this.settingsProvider).a();
                    la9 resources = ((jbb) this.resourceProvider).a();
                    x4c data = ((jib) this.dataProvider).a();
                    return new kob(config, network, cache, storage, clock, account, analytics, context, settings, resources, data);
                }
            case 3:
                {
                    // In kind 3, storageProvider yields the Context and data comes from the static
                    // hcb.a().
                    Context context = (Context) this.storageProvider.d();
                    zja preferences = (zja) this.preferencesProvider.d();
                    hsa clock = (hsa) this.clockProvider.d();
                    la9 config = ((jbb) this.configProvider).a();
                    r1b dataConfig = ((hcb) this.dataProvider).a;
                    tx9 data = hcb.a();
                    dpa account = (dpa) this.accountProvider.d();
                    // networkProvider is a v9d in kind 3, so d() is reached through the factory
                    // interface.
                    zjb network = (zjb) ((v9d) this.networkProvider).d();
                    kvb cache = (kvb) this.cacheProvider.d();
                    y4c analytics = (y4c) this.analyticsProvider.d();
                    drb settings = (drb) this.settingsProvider.d();
                    mab resources = (mab) this.resourceProvider.d();
                    return new iqb(context, preferences, clock, config, data, account, network, cache, analytics, settings, resources);
                }
            default:
                // Kind 4: every dependency comes from d(), cast to the type expected at its
                // position in pxb.
                return new pxb((lib) this.storageProvider.d(), (qlb) this.clockProvider.d(), (xib) this.accountProvider.d(), (cjb) ((u9d) this.configProvider).d(), (ejb) ((u9d) this.dataProvider).d(), (sib) ((u9d) this.networkProvider).d(), (nkb) this.preferencesProvider.d(), (zlb) ((u9d) this.cacheProvider).d(), (pjb) ((u9d) this.analyticsProvider).d(), (wlb) ((u9d) this.settingsProvider).d(), (lkb) ((u9d) this.resourceProvider).d());
        }
    }

    /**
     * Kind 0; network, analytics and resource providers must all be d6b factories whose b and c
     * hold the types read in d().
     */
    public ProviderFactory2(leb configProvider, jib dataProvider, u9d storageProvider, d6b networkProvider, xha cacheProvider, u9d clockProvider, z9d preferencesProvider, d6b analyticsProvider, xha settingsProvider, d6b resourceProvider, u9d accountProvider) {
        this.kind = 0;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
        this.accountProvider = accountProvider;
    }

    /**
     * Kind 1; the types here must match the casts in buildSession.
     */
    public ProviderFactory2(dgb configProvider, dgb dataProvider, u9d storageProvider, z9d preferencesProvider, clb networkProvider, h4b cacheProvider, u9d clockProvider, mib analyticsProvider, u9d accountProvider, u9d settingsProvider, u9d resourceProvider) {
        this.kind = 1;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.storageProvider = storageProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.analyticsProvider = analyticsProvider;
        this.accountProvider = accountProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Kind 2; the config, network and cache lob providers are read through their b fields, not
     * through d().
     */
    public ProviderFactory2(lob configProvider, lob networkProvider, lob cacheProvider, u9d storageProvider, u9d clockProvider, u9d accountProvider, u9d analyticsProvider, u9d preferencesProvider, dgb settingsProvider, jbb resourceProvider, jib dataProvider) {
        this.kind = 2;
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.accountProvider = accountProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Kind 3; the only constructor that accepts a v9d for networkProvider.
     */
    public ProviderFactory2(u9d storageProvider, z9d preferencesProvider, u9d clockProvider, z9d configProvider, z9d dataProvider, u9d accountProvider, v9d networkProvider, z9d cacheProvider, z9d analyticsProvider, z9d settingsProvider, z9d resourceProvider) {
        this.kind = 3;
        this.storageProvider = storageProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.accountProvider = accountProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Kind 4; every provider is a u9d, so d() can call d() on each one.
     */
    public ProviderFactory2(u9d storageProvider, u9d clockProvider, u9d accountProvider, u9d configProvider, u9d dataProvider, u9d networkProvider, u9d preferencesProvider, u9d cacheProvider, u9d analyticsProvider, u9d settingsProvider, u9d resourceProvider) {
        this.kind = 4;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.accountProvider = accountProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
        this.networkProvider = networkProvider;
        this.preferencesProvider = preferencesProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
    }
}

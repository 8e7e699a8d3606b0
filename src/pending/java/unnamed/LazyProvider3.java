/*
 * Keeps a ProviderSource plus two volatile fields whose writes are visible across threads.
 */
package unnamed;

public final class LazyProvider3 {
    public final ProviderSource source;
    public volatile AnalyticsHolder analyticsHolder;
    public volatile AdLoadCache adLoadCache;

    public LazyProvider3(ProviderSource providerSource) {
        this.source = providerSource;
    }
}

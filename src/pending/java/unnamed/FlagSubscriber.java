/*
 * At construction, subscribes itself to a flag source by registering with a new ObserverRegistry
 * built around a MultiListener, and keeps that registry.
 */
package unnamed;

public final class FlagSubscriber extends FlagObserver {
    public final ObserverRegistry subscription;

    public FlagSubscriber(FlagSource source) {
        ObserverRegistry registry = new ObserverRegistry(new MultiListener(4, source));
        registry.addObserver(this);
        this.subscription = registry;
    }

    @Override // unnamed.FlagObserver
    public final void onFlagChanged(boolean enabled) {
    }
}

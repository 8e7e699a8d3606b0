/*
 * Creates one object from a set on each get call. The kind fixed at construction picks which
 * wrapper class receives the set, which comes from the source supplier. Each call asks source for
 * its set again and builds a new instance, so nothing is cached here. Kinds 2 and 10 also set
 * closed to false before returning, and any kind outside 0 to 24 yields an ImmutableSetWrapper.
 */
package unnamed;

import java.util.Set;

public final class SetWrapperFactory implements Supplier {
    public final int kind;
    public final SetSupplier source;

    /**
     * The parameters run source first, then kind, which is the opposite of the field order, so
     * callers must pass them in this order.
     */
    public SetWrapperFactory(SetSupplier source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int k = this.kind;
        SetSupplier s = this.source;
        switch (k) {
            case 0: return new ListSetWrapper((Set) s.get());
            case 1: return new ReadOnlySetWrapper((Set) s.get());
            case 2: { OneShotTracker t = new OneShotTracker((Set) s.get()); t.closed = false; return t; }
            case 3: return new HashSetWrapper((Set) s.get());
            case 4: return new ConsentConfig((Set) s.get());
            case 5: return new EventSetWrapper((Set) s.get());
            case 6: return new KeySetWrapper((Set) s.get());
            // Kind 7 builds the BundleResultCollector, which merges collected extras into its own
            // bundle.
            case 7: return new BundleResultCollector((Set) s.get());
            case 8: return new NamedSetWrapper((Set) s.get());
            case 9: return new PairSetWrapper((Set) s.get());
            case 10: { TrackingSetWrapper t = new TrackingSetWrapper((Set) s.get()); t.closed = false; return t; }
            case 11: return new AtomicSetWrapper((Set) s.get());
            case 12: return new JoinedSetWrapper((Set) s.get());
            case 13: return new LockedSetWrapper((Set) s.get());
            case 14: return new NotifyingSetWrapper((Set) s.get());
            case 15: return new ProxySetWrapper((Set) s.get());
            case 16: return new DefaultSetWrapper((Set) s.get());
            case 17: return new EagerSetWrapper((Set) s.get());
            case 18: return new LazySetWrapper((Set) s.get());
            case 19: return new ObserverSetWrapper((Set) s.get());
            case 20: return new ConnectionCallbacks((Set) s.get());
            case 21: return new SetWrapper((Set) s.get());
            case 22: return new WeakSetWrapper((Set) s.get());
            case 23: return new YieldingSetWrapper((Set) s.get());
            case 24: return new ZipSetWrapper((Set) s.get());
            default: return new ImmutableSetWrapper((Set) s.get());
        }
    }
}

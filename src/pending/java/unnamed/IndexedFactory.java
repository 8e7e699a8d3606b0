/*
 * A value-source descriptor that holds an index, a source provider, an object factory and a limit.
 * create resolves the provider against the given scope and wraps the resolver, with the other
 * three values, in a new IndexedResolver. Equality and hashing use all four fields.
 */
package unnamed;

public final class IndexedFactory implements ValueSource {
    public final int index;
    public final SourceProvider source;
    public final ObjectFactory factory;
    public final long limit;

    public IndexedFactory(int index, SourceProvider source, ObjectFactory factory, long limit) {
        this.index = index;
        this.source = source;
        this.factory = factory;
        this.limit = limit;
    }

    @Override
    public final ResolvedValue create(ScopeContext scope) {
        Resolver resolver = source.resolve(scope);
        ObjectFactory factory = this.factory;
        long limit = this.limit;
        int address = this.index;
        return new IndexedResolver(address, resolver, factory, limit);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IndexedFactory) {
            IndexedFactory indexed = (IndexedFactory) other;
            // The source is compared with equals, but the factory is compared by reference.
            if (indexed.index == index && indexed.source.equals(source) && indexed.factory == factory) {
                if (indexed.limit == limit) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual times-31 chain: ((index*31 + source hash)*31 + factory
        // hash)*31 + the boxed limit's hash.
        int hash = index * 31;
        hash = (source.hashCode() + hash) * 31 + factory.hashCode();
        return ((Long) limit).hashCode() + hash * 31;
    }
}

/*
 * Holds a ValueFactory and two volatile cache fields that start as null.
 */
package unnamed;

public final class LazyHolder {
    public volatile CallbackValue cachedCallback;
    public final ValueFactory factory;
    public volatile MetadataValue cachedMetadata;

    public LazyHolder(ValueFactory factory) {
        this.factory = factory;
    }
}

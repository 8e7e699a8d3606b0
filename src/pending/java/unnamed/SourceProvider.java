/*
 * Supplies the fixed SourceHandle given at construction and always reports itself as not
 * dismissible.
 */
package unnamed;

public final class SourceProvider implements SourceSupplier
{
    public final SourceHandle source;

    public SourceProvider(SourceHandle source)
    {
        this.source = source;
    }

    @Override
    public final SourceHandle getSource()
    {
        return source;
    }

    @Override
    public final boolean isDismissible()
    {
        return false;
    }
}

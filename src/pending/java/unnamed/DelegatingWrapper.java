/*
 * ProtoHelpers subclass that only passes its message to the superclass.
 */
package unnamed;

public final class DelegatingWrapper extends ProtoHelpers {
    public DelegatingWrapper(AbstractMessage value) {
        super(value);
    }
}

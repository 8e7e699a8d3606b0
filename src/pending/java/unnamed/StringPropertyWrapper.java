/*
 * Exposes the wrapped message's string value through a StringValueMessage cast; the setter calls
 * ensureMutable before writing.
 */
package unnamed;

public final class StringPropertyWrapper extends ProtoHelpers {
    public StringPropertyWrapper(AbstractMessage property) {
        super(property);
    }

    public final String getStringValue() {
        return ((StringValueMessage) this.message).getStringValue();
    }

    public final void setStringValue(String value) {
        ensureMutable();
        ((StringValueMessage) this.message).setStringValue(value);
    }
}

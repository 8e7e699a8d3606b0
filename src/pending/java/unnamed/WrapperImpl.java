/*
 * LiteMessageBuilder subclass that only passes its message to the superclass constructor.
 */
package unnamed;

public final class WrapperImpl
extends LiteMessageBuilder {
    public WrapperImpl(LiteMessage message) {
        super(message);
    }
}

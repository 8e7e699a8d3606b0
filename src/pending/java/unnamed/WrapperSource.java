/*
 * Adds nothing to ProtoHelpers, and its constructor only forwards the message.
 */
package unnamed;

public final class WrapperSource
extends ProtoHelpers {
    public WrapperSource(AbstractMessage abstractMessage) {
        super(abstractMessage);
    }
}

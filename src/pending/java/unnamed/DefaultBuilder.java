/*
 * Builder that only hands the given message to MessageBuilderBase's constructor.
 */
package unnamed;

public final class DefaultBuilder extends MessageBuilderBase {
    public DefaultBuilder(GeneratedMessageBase message) {
        super(message);
    }
}

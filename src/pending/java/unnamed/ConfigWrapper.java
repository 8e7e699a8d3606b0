/*
 * Passes its parent to MessageBuilderBase and adds nothing of its own.
 */
package unnamed;

public final class ConfigWrapper extends MessageBuilderBase {
    public ConfigWrapper(MessageBuilderParent parent) {
        super(parent);
    }
}

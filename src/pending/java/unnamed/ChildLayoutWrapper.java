/*
 * Builder that hands its message straight to MessageBuilderBase and adds nothing.
 */
package unnamed;

public final class ChildLayoutWrapper extends MessageBuilderBase {

    public ChildLayoutWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}

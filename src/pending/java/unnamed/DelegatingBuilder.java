/*
 * Builder that only passes the default message instance on to its base class.
 */
package unnamed;

public final class DelegatingBuilder extends MessageBuilderBase {
    public DelegatingBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}

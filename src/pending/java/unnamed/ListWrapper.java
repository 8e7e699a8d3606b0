/*
 * A message builder that wraps a generated message by handing it to MessageBuilderBase.
 */
package unnamed;

public final class ListWrapper extends MessageBuilderBase {

    public ListWrapper(GeneratedMessageBase base) {
        super(base);
    }
}

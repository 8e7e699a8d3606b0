/*
 * Builds a ProcessorBase for the given subscriber and adds nothing else.
 */
package unnamed;

public final class SimpleProcessor extends ProcessorBase {
    public SimpleProcessor(SubscriberBase subscriberBase) {
        super(subscriberBase);
    }
}

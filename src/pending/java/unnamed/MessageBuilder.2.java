package unnamed;

public final class MessageBuilder extends MessageBuilderBase {

    public MessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}

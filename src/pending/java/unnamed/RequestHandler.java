package unnamed;

/**
 * ProtoMessageBuilder subclass that adds nothing; its constructor only forwards the message.
 */
public final class RequestHandler extends ProtoMessageBuilder {
    public RequestHandler(ProtoMessage message) {
        super(message);
    }
}

/*
 * Message type holding one enum status stored as its int number. setStatus and getStatus convert
 * between that number and StatusCode. dynamicMethod answers the runtime's requests by index, using
 * a default instance that is created and registered when the class loads.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessageBase {
    private int status_ = 0;
    private static final StatusMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    public StatusMessage() {
    }

    public void setStatus(StatusCode value) {
        status_ = value.getNumber();
    }

    public StatusCode getStatus() {
        StatusCode result = StatusCode.forNumber(status_);
        // A number with no StatusCode constant maps to UNRECOGNIZED rather than null.
        return result == null ? StatusCode.UNRECOGNIZED : result;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        switch (FlashModeMapper.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new StatusMessage();
            case 4:
                return new StatusMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is checked again under the class lock, so concurrent
                // callers share a single parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (StatusMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ConfigHolder4(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
        // Any index without a case ends in throw null, which raises NullPointerException.
        throw null;
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StatusMessageBuilder newBuilder() {
        return (StatusMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DEFAULT_INSTANCE = new StatusMessage();
        GeneratedMessageBase.registerDefaultInstance(StatusMessage.class, StatusMessage.DEFAULT_INSTANCE);
    }

}

/*
 * Protocol-buffer-lite style message with three int fields, all of whose behavior goes through one
 * dispatch method keyed by a method number. A default instance is created and registered with
 * GeneratedMessageBase when the class loads. Depending on the request, dispatch returns that
 * instance, a fresh instance, a builder, schema info or a shared parser.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessageBase {
    private static final LiteMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully constructed parser.
     */
    private static volatile ProtoParser PARSER;
    private int count_;
    private int flags_;
    private int version_;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        GeneratedMessageBase.registerDefault(LiteMessage.class, liteMessage);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dispatch(int method, GeneratedMessageBase argument) {
        ProtoParser parser;
        // The raw method number is mapped to an ordinal first, and only the ordinals handled below
        // return a value.
        switch (MethodIds.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Ordinal 1 and any unhandled ordinal reach throw null, which throws
                // NullPointerException.
                throw null;
            case 2:
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifier.DEFAULT, "", EnumVerifier.DEFAULT});
            case 3:
                return new LiteMessage();
            case 4:
                // Each call creates a new builder seeded from the shared default instance.
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                LiteMessage liteMessage = DEFAULT_INSTANCE;
                ProtoParser currentParser = PARSER;
                if (currentParser != null) {
                    return currentParser;
                }
                // Lazily create the parser with double-checked locking.
                synchronized (LiteMessage.class) {
                    parser = PARSER;
                    // Second check under the class lock, so threads racing here create the parser
                    // only once.
                    if (parser == null) {
                        parser = new DefaultInstanceParser(liteMessage);
                        PARSER = parser;
                    }
                }
                return parser;
        }
    }
}

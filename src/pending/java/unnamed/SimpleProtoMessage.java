/*
 * Lite protobuf message holding one string field, with a presence bit. The base class reaches it
 * through the default instance registered at class load and dispatches generic operations through
 * dynamicMethod. Callers build instances with newBuilder and fill them via setValue.
 */
package unnamed;

public final class SimpleProtoMessage extends LiteMessage {
    private static volatile ProtoParser PARSER;
    private static final SimpleProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private String value;

    static {
        DEFAULT_INSTANCE = new SimpleProtoMessage();
        LiteMessage.registerDefaultInstance(SimpleProtoMessage.class, DEFAULT_INSTANCE);
    }

    public SimpleProtoMessage() {
        this.value = "";
    }

    public static SimpleBuilder newBuilder() {
        // The default instance's builder is asked for and cast; this works because ordinal 4 below
        // returns a SimpleBuilder.
        return (SimpleBuilder) SimpleProtoMessage.DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Same ordinal mapping as the other lite messages: 0 gives byte 1, 2 schema info, 3 a new
        // message, 4 a builder, 5 the default and 6 the parser; other ordinals throw.
        switch (StringFormat.methodOrdinal(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", ""};
                return new ProtoInfoBuilder(SimpleProtoMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SimpleProtoMessage();
            }
            case 4: {
                return new SimpleBuilder(SimpleProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return SimpleProtoMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile field plus a synchronized recheck ensure at most one parser is
                // created and published to all threads.
                ProtoParser parser = SimpleProtoMessage.PARSER;
                if (parser == null) {
                    synchronized (SimpleProtoMessage.class) {
                        parser = SimpleProtoMessage.PARSER;
                        if (parser == null) {
                            parser = new LazyParser(SimpleProtoMessage.DEFAULT_INSTANCE);
                            SimpleProtoMessage.PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final void setValue(String value) {
        // Sets bit 1 to mark the field present, even when the new value matches the old one.
        this.bitField |= 1;
        this.value = value;
    }
}

/*
 * Holds a message type with two string values, both starting empty, and registers one shared
 * default instance when the class loads. dynamicMethod picks what to return from an id: a byte
 * flag, a new instance, a wrapper around the default, the default itself, schema info, or a parser
 * that is created once and then reused.
 */
package unnamed;

public final class ConfigMessage4 extends LiteMessageBase {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
    private int bitField0;
    private String firstValue_ = "";
    private String secondValue_ = "";

    static {
        LiteMessageBase.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // Ids are one-based: id 1 gives op 0 and returns byte 1, while id 3 gives op 2 and falls
        // through to the schema info at the end.
        int op = methodId - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op != 2) {
            if (op == 3) {
                return new ConfigMessage4();
            }
            if (op == 4) {
                return new LazyMessageWrapper(DEFAULT_INSTANCE);
            }
            if (op == 5) {
                return DEFAULT_INSTANCE;
            }
            if (op != 6) {
                // Every other id, including 2, throws NullPointerException here.
                throw null;
            }
            // The parser is read through the volatile field and checked again under the class
            // lock, so concurrent first calls create and publish a single parser.
            MessageParser messageParser = PARSER;
            if (messageParser == null) {
                synchronized (ConfigMessage4.class) {
                    messageParser = PARSER;
                    if (messageParser == null) {
                        messageParser = new DefaultInstanceBase(DEFAULT_INSTANCE);
                        PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        Object[] fields = {"", "", ""};
        ConfigMessage4 defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "", fields);
    }

    public final String getFirstValue() {
        return this.firstValue_;
    }

    public final String getSecondValue() {
        return this.secondValue_;
    }
}

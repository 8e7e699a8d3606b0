/*
 * A message type with two private bit-field ints and one default instance registered with
 * GeneratedMessageBase when the class loads. dynamicMethod maps its request code through
 * FlashModeMapper.ordinalOf and returns one artifact per mapped value: a byte, schema info, a new
 * instance, a builder, the default instance or the parser.
 */
package unnamed;

public final class ThemeConfigMessage extends GeneratedMessageBase {
    public static final int NEW_MUTABLE_INSTANCE = 1;
    private static final ThemeConfigMessage DEFAULT_INSTANCE = new ThemeConfigMessage();
    private int bitField0;
    private int bitField1;

    static {
        GeneratedMessageBase.registerDefaultInstance(ThemeConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int x = FlashModeMapper.ordinalOf(i);
        if (x != 0) {
            if (x == 2) {
                Object[] objArr = {"", "", ThemeConfigEnums.verifier};
                ThemeConfigMessage themeConfigMessage = DEFAULT_INSTANCE;
                return new ProtoInfoBuilder(themeConfigMessage, "", objArr);
            } else if (x != 3) {
                if (x != 4) {
                    if (x != 5) {
                        if (x != 6) {
                            // Mapped value 1 and any value not handled above land here; throw null
                            // raises a NullPointerException.
                            throw null;
                        }
                        ProtoParser parser = PARSER;
                        // Double-checked locking: the volatile field is re-read under the class
                        // lock so concurrent first calls share one LazyParser.
                        if (parser == null) {
                            synchronized (ThemeConfigMessage.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new LazyParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ThemeConfigMessageBuilder(DEFAULT_INSTANCE);
            } else {
                return new ThemeConfigMessage();
            }
        }
        // Mapped value 0 answers with the byte 1.
        return (byte) 1;
    }

    private static volatile ProtoParser PARSER;
}

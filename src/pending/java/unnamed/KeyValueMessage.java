/*
 * Message with name and value strings. Its behaviour is reached through dynamicMethod, which maps
 * a method code to an ordinal and returns the shared default instance, a new instance, a builder,
 * message info or a lazily created parser.
 */
package unnamed;

public final class KeyValueMessage extends GeneratedMessage {
    private int bitField0;
    private String name = "";
    private String value = "";
    private static final KeyValueMessage defaultInstance;
    /**
     * Volatile, so the double-checked creation below makes the cached parser visible to all
     * threads.
     */
    private static volatile Parser parserCache;

    static {
        defaultInstance = new KeyValueMessage();
        GeneratedMessage.registerDefaultInstance(KeyValueMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg) {
        // Ordinal 0 returns byte 1, 2 returns message info, 3 a new message, 4 a builder, 5 the
        // default instance and 6 the parser. Ordinal 1 and every other value reach throw null,
        // which raises NullPointerException.
        int methodId = ProtoMethods.ordinalOf(method);
        if (methodId != 0) {
            if (methodId != 2) {
                if (methodId != 3) {
                    if (methodId != 4) {
                        if (methodId != 5) {
                            if (methodId != 6) {
                                throw null;
                            }
                            Parser parser = parserCache;
                            if (parser == null) {
                                Parser parser1;
                                // Rechecked under the class lock, so only one LazyParser is
                                // created and cached.
                                synchronized (KeyValueMessage.class) {
                                    parser1 = parserCache;
                                    if (parser1 == null) {
                                        parser1 = new LazyParser(defaultInstance);
                                        parserCache = parser1;
                                    }
                                }
                                return parser1;
                            }
                            return parser;
                        }
                        return defaultInstance;
                    }
                    return new KeyValueMessageBuilder(defaultInstance);
                }
                return new KeyValueMessage();
            }
            Object[] objects = new Object[]{"", "", ""};
            String info = "";
            return new RawMessageInfo(defaultInstance, info, objects);
        }
        return (byte) 1;
    }
}

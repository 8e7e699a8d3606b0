/*
 * Lite protobuf message with an int field and two string fields whose presence is tracked in a bit
 * field. Generic operations are routed through dynamicMethod, keyed by the ordinal of the
 * requested method. One default instance is registered with the base class at class load, and
 * builders, schema info and the parser all derive from it.
 */
package unnamed;

public final class SettingsProtoMessage extends LiteMessage {
    private static volatile ProtoParser PARSER;
    private static final SettingsProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int intField;
    private String stringFieldA;
    private String stringFieldB;

    static {
        DEFAULT_INSTANCE = new SettingsProtoMessage();
        LiteMessage.registerDefaultInstance(SettingsProtoMessage.class, DEFAULT_INSTANCE);
    }

    public SettingsProtoMessage() {
        // Strings start non-null, so reads before any set return an empty value rather than null.
        this.stringFieldA = "";
        this.stringFieldB = "";
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Ordinal 0 answers byte 1, 2 returns the schema info, 3 a fresh message, 4 a builder, 5
        // the shared default and 6 the parser; any other ordinal throws.
        switch (StringFormat.methodOrdinal(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new ProtoInfoBuilder(SettingsProtoMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SettingsProtoMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(SettingsProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsProtoMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile field creates one parser under the class
                // lock; a thread that finds it already set skips the lock.
                ProtoParser parser = SettingsProtoMessage.PARSER;
                if (parser == null) {
                    synchronized (SettingsProtoMessage.class) {
                        parser = SettingsProtoMessage.PARSER;
                        if (parser == null) {
                            parser = new LazyParser(SettingsProtoMessage.DEFAULT_INSTANCE);
                            SettingsProtoMessage.PARSER = parser;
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
}

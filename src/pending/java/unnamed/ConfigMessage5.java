/*
 * Message type holding a version number, a byte payload and an optional nested ConfigDetails whose
 * presence is tracked in bit 0 of bitField. The static block creates one default instance and
 * registers it, and parsing, builder creation and parser lookup all go through that instance.
 * handleMethod answers the message runtime's requests by index and creates a single shared parser
 * lazily.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessageBase {
    private static volatile ProtoParser PARSER;
    private static final ConfigMessage5 DEFAULT_INSTANCE;

    static {
        ConfigMessage5 defaultInstance = new ConfigMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefault(ConfigMessage5.class, defaultInstance);
    }

    private int bitField;
    private int version;
    private ByteData payload;
    private ConfigDetails config;

    public ConfigMessage5() {
        // A new message starts with ByteData.EMPTY, so getPayload returns that value rather than
        // null until a payload is set.
        this.payload = ByteData.EMPTY;
    }

    public static ConfigMessage5 parseFrom(ByteData blob, ExtensionLookup extensionRegistry) {
        return (ConfigMessage5) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, blob, extensionRegistry);
    }

    public static ConfigMessage5Builder newBuilder() {
        return (ConfigMessage5Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoParser getParser() {
        return DEFAULT_INSTANCE.parserForType();
    }

    public final ConfigDetails getConfig() {
        ConfigDetails message = this.config;
        // An unset config reads as the ConfigDetails default instance, never null; only bitField
        // shows whether it was set.
        return message == null ? ConfigDetails.defaultInstance() : message;
    }

    public final void setPayload(ByteData value) {
        this.payload = value;
    }

    public final void setConfig(ConfigDetails value) {
        this.config = value;
        // Setting the config also sets presence bit 0, while setPayload changes no bits.
        this.bitField |= 1;
    }

    // Answers the message runtime's requests, selected by method index.
    @Override
    public final Object handleMethod(int methodToInvoke, GeneratedMessageBase arg) {
        // The raw runtime index is first mapped through FlashModeMapper, and the case labels match
        // the mapped value.
        switch (FlashModeMapper.toMethodIndex(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", ""};
                ConfigMessage5 defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfoBuilder(defaultInstance, "", objects);
            }
            case 3: {
                return new ConfigMessage5();
            }
            case 4: {
                return new ConfigMessage5Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is read once without the lock and
                // checked again inside it, so concurrent callers all receive the same parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage5.class) {
                        ProtoParser lockParser = PARSER;
                        if (lockParser == null) {
                            lockParser = new ConfigHolder4(DEFAULT_INSTANCE);
                            PARSER = lockParser;
                        }

                        return lockParser;
                    }
                }

                return parser;
            }
        }

        // Any mapped index without a case reaches `throw null`, which raises a
        // NullPointerException.
        throw null;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ByteData getPayload() {
        return this.payload;
    }
}

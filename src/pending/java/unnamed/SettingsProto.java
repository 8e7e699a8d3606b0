/*
 * Message type holding three ints, a bit field and a list. A shared default instance is registered
 * with GeneratedMessageBase when the class loads. dynamicMethod serves that instance, fresh
 * instances, builders, metadata and the parser by selector.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;

    private int intValue1;
    private int intValue2;
    private int intValue3;
    private ProtoList items;

    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }

    public SettingsProto() {
        // Every new message starts with the shared empty list.
        this.items = GrowableObjectList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        switch (FlashModeMapper.toSelector(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // throw null raises NullPointerException, so selector 1 and any unknown selector
                // fail.
                throw null;
            case 2:
                Object[] objects = new Object[]{ "", "", "", "", "" };
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsProto();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field builds the parser once under the
                // class lock, and later calls read it without locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ConfigHolder4(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }
}

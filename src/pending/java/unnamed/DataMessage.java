/*
 * A generated message type whose single default instance is built and registered once in the
 * static initializer. dispatchMethod maps its request code through FlashModeMapper.methodToMode: 0
 * returns byte 1, 2 a ProtoInfoBuilder over empty strings, 3 a fresh instance, 4 a
 * DefaultInstanceWrapper, 5 the default instance and 6 a shared parser. Any other mode throws
 * NullPointerException.
 */
package unnamed;

public final class DataMessage extends GeneratedMessageBase {
    private static final DataMessage DEFAULT_INSTANCE;
    public static final int FIELD_ONE = 1;
    public static final int FIELD_TWO = 2;
    /**
     * volatile so the unsynchronized first read in dispatchMethod sees a fully built parser
     * published by another thread.
     */
    private static volatile ProtoParser parser;
    private int firstField;
    private int secondField;
    private int thirdField;

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        registerDefaultInstance(DataMessage.class, dataMessage);
    }

    @Override
    public final Object dispatchMethod(int i, GeneratedMessageBase generatedMessageBase) {
        int x = FlashModeMapper.methodToMode(i);
        if (x != 0) {
            if (x != 2) {
                if (x != 3) {
                    if (x != 4) {
                        if (x != 5) {
                            if (x == 6) {
                                ProtoParser parserRef = parser;
                                if (parserRef == null) {
                                    ProtoParser parser1;
                                    // The second null check inside the lock means two racing
                                    // threads still create only one ConfigHolder4 parser.
                                    synchronized (DataMessage.class) {
                                        parser1 = parser;
                                        if (parser1 == null) {
                                            parser1 = new ConfigHolder4(DEFAULT_INSTANCE);
                                            parser = parser1;
                                        }
                                    }
                                    return parser1;
                                }
                                return parserRef;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                }
                return new DataMessage();
            }
            Object[] objArr = {"", "", ""};
            DataMessage defaultInstance = DEFAULT_INSTANCE;
            return new ProtoInfoBuilder(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }
}

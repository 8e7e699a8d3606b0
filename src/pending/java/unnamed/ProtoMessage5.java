/*
 * Message holding two Blob fields, header and payload, each with a presence bit in bitField0, plus
 * one default instance created and registered when the class loads. dynamicMethod answers generic
 * requests by index: the initialization flag, a message description, a new instance or builder,
 * the default instance, or a lazily made parser.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessageBase {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int bitField0;
    private Blob header;
    private Blob payload;
    private static volatile ProtoParser PARSER;
    /**
     * Starts at 2, which differs from the 1 or 0 that the index 1 request stores.
     */
    private byte memoizedIsInitialized;

    public ProtoMessage5() {
        memoizedIsInitialized = (byte)2;
        header = Blob.EMPTY;
        payload = Blob.EMPTY;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setHeader(Blob value) {
        this.header = value;
        // Bit value 1 records that header was set, whatever value was passed; payload uses bit
        // value 2.
        this.bitField0 |= 1;
    }

    public final void setPayload(Blob value) {
        this.payload = value;
        this.bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        Object o = null;
        // The method code is mapped by FlashModeMapper.toIndex, and only indices 0 to 6 are
        // handled; any other index reaches throw null, which throws NullPointerException.
        switch (FlashModeMapper.toIndex(method)) {
            case 0:
                o = (byte)this.memoizedIsInitialized;
                break;
            case 1:
                this.memoizedIsInitialized = (byte)(arg != null ? 1 : 0);
                break;
            case 2: {
                Object[] objectInfo = new Object[]{"", "", ""};
                o = new ProtoInfoBuilder(DEFAULT_INSTANCE, "", objectInfo);
                break;
            }
            case 3:
                o = new ProtoMessage5();
                break;
            case 4:
                o = new Builder(DEFAULT_INSTANCE);
                break;
            case 5:
                o = DEFAULT_INSTANCE;
                break;
            case 6:
                // Double-checked locking on the volatile field means all threads share one parser,
                // created at most once.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ConfigHolder4(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                o = parser;
                break;
            default:
                throw null;
        }

        return o;
    }

    static {
        // newBuilder and dynamicMethod dereference DEFAULT_INSTANCE, so it is built and registered
        // here before either can run.
        ProtoMessage5 defaultInstance = new ProtoMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage5.class, defaultInstance);
    }
}

/*
 * Defines a generated message type whose single shared default instance is registered when the
 * class loads. The runtime calls dispatch to get schema info, new instances, builders, the default
 * instance or the parser.
 */
package unnamed;

public final class ProtoRecord2 extends GeneratedMessageBase {
    private static volatile ProtoParser PARSER;
    private static final ProtoRecord2 DEFAULT_INSTANCE = new ProtoRecord2();
    private int bitField0_;
    private long deadline_;
    private long lastSeen_;
    private long maxDuration_;
    private long minDuration_;
    private long startTime_;
    private int count_;
    private boolean active_;
    private boolean enabled_;
    private ItemList items_ = EmptyLists.EMPTY;
    private ObjectList tags_ = GrowableObjectList.EMPTY_LIST;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE);
    }

    /**
     * A resolved code of 0 returns byte 1. Codes 2 through 6 return, in order, the schema info, a
     * new instance, a builder, the default instance and the parser. Any other code throws.
     */
    @Override
    public final Object dispatch(int i, GeneratedMessageBase arg) {
        int code = FlashModeMapper.resolve(i);
        if (code != 0) {
            if (code == 2) {
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", RecordEntry.class, "", "", ""});
            }
            if (code == 3) {
                return new ProtoRecord2();
            }
            if (code == 4) {
                return new MessageWrapper(DEFAULT_INSTANCE);
            }
            if (code == 5) {
                return DEFAULT_INSTANCE;
            }
            if (code != 6) {
                throw null;
            }
            // Double-checked locking on the volatile field builds the parser at most once, even
            // when several threads make the first request at the same time.
            ProtoParser protoParser = PARSER;
            if (protoParser == null) {
                synchronized (ProtoRecord2.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new ConfigHolder4(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
            }
            return protoParser;
        }
        return (byte) 1;
    }
}

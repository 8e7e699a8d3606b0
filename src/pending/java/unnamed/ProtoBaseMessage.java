/*
 * Protocol buffer message with a bit field and three boolean fields, whose behavior runs through
 * dynamicMethod. The requested method is mapped through FlashModeMapper.toOrdinal, and each
 * ordinal returns one item: the initialized marker, the schema info, a new message, a builder, the
 * shared default instance or the parser. The static block creates DEFAULT_INSTANCE and registers
 * it with GeneratedMessageBase.
 */
package unnamed;

public final class ProtoBaseMessage extends GeneratedMessageBase {

    private static volatile ProtoParser PARSER;
    private static final ProtoBaseMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean hasFlagB;
    private boolean hasFlagC;
    private boolean hasFlagD;

    @Override
    public final Object dynamicMethod(final int method, GeneratedMessageBase generatedMessageBase) {
        switch (FlashModeMapper.toOrdinal(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfoBuilder(ProtoBaseMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoBaseMessage();
            case 4:
                return new ChildLayoutWrapper(ProtoBaseMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoBaseMessage.DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, and the recheck under the lock
                // keeps two threads from both installing a parser.
                ProtoParser protoParser = ProtoBaseMessage.PARSER;
                if (protoParser == null) {
                    // lazily created once, guarded by the class lock
                    synchronized (ProtoBaseMessage.class) {
                        protoParser = ProtoBaseMessage.PARSER;
                        if (protoParser == null) {
                            protoParser = new LazyParser(ProtoBaseMessage.DEFAULT_INSTANCE);
                            ProtoBaseMessage.PARSER = protoParser;
                        }
                    }
                    return protoParser;
                }
                return protoParser;
            // Ordinal 1 and any other unlisted value end in throw null, which raises a
            // NullPointerException.
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoBaseMessage.class, DEFAULT_INSTANCE = new ProtoBaseMessage());
    }
}

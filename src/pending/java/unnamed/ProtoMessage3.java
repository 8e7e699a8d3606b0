/*
 * A message type holding one boolean field, which exposes its runtime hooks through a single
 * dispatch method. The static block creates the shared default instance and registers it with the
 * base class when the class initialises. dynamicMethod maps the request code through
 * FlashModeMapper.toIndex and returns the matching object: a byte, builder info, a new instance, a
 * builder, the default instance or the parser.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private boolean initialized;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        switch (FlashModeMapper.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ConfigHolder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built parser, and the second read inside the lock stops two threads from each
                // creating one.
                ProtoParser protoParser = parser;
                if (protoParser == null) {
                    synchronized (ProtoMessage3.class) {
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new ConfigHolder4(DEFAULT_INSTANCE);
                            parser = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                // Indexes with no case, such as 1, reach here; throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}

package unnamed;

/**
 * Message type with flags, a syntax value that starts at 1, and a list of records. dispatch
 * answers numbered requests for an initialization flag, schema info, new instances, builders, the
 * shared default instance, and a parser. The default instance is registered when the class loads.
 * The parser is created once on first request and cached in a volatile static field that all
 * callers share.
 */
public final class RecordSet extends LiteMessage
{
    private static final RecordSet DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int flags_;
    private int syntax_;
    private LiteList records_;

    public RecordSet() {
        this.syntax_ = 1;
        this.records_ = LiteLists.EMPTY;
    }

    @Override
    public final Object dispatch(final int i) {
        // Each request number is shifted down by one before matching. For example, 7 reaches case
        // 6 and returns the parser, while 1 reaches case 0. Request 2, and any number without a
        // case, falls to default and throws.
        switch (i - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawSchemaInfo(RecordSet.DEFAULT_INSTANCE, "", new Object[] { "", "", FieldVerifiers.DEFAULT, "", ProtoSettings.class });
            }
            case 3: {
                return new RecordSet();
            }
            case 4: {
                return new RecordSetBuilder(RecordSet.DEFAULT_INSTANCE);
            }
            case 5: {
                return RecordSet.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily created parser, double-checked under the class lock
                MessageParser parser = RecordSet.PARSER;
                // Because PARSER is volatile, the unlocked read sees a fully built parser. The
                // second check under the lock stops two racing threads from each creating one.
                if (parser == null) {
                    synchronized (RecordSet.class) {
                        parser = RecordSet.PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(RecordSet.DEFAULT_INSTANCE);
                            RecordSet.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    static {
        LiteMessage.registerInstance(RecordSet.class, DEFAULT_INSTANCE = new RecordSet());
    }
}

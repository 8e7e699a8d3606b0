/*
 * Message type holding a delay and a list of ConfigEntry items, with a default instance registered
 * when the class loads. dynamicMethod answers framework requests chosen through
 * FlashModeMapper.toIndex. Depending on the index, it returns a byte 1, schema info, a new
 * instance, a builder, the default instance, or a lazily created parser.
 */
package unnamed;

public final class TimerConfig extends GeneratedMessageBase
{
    private static final TimerConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;

    private long delayMs_;
    private ProtoList items_ = GrowableObjectList.EMPTY_LIST;

    public static TimerConfigBuilder newBuilder() {
        return (TimerConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setDelayMs(long delayMs) {
        this.delayMs_ = delayMs;
    }

    public final void addItem(ConfigEntry item) {
        ProtoList items = this.items_;
        // A list that is not mutable is replaced by a copy with doubled capacity before the add;
        // for example, size 3 asks withCapacity(6). The cast requires items_ to be a
        // MutableProtoList.
        if (!((MutableProtoList) items).isMutable) {
            int size = items.size();
            items = items.withCapacity(size + size);
            this.items_ = items;
        }

        items.add(item);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg1) {
        switch (FlashModeMapper.toIndex(method)) {

            case 0:
                return (byte) 1;

            case 2: {
                Object[] info = new Object[]{
                        "",
                        ConfigEntry.class,
                        ""
                };
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", info);
            }

            case 3:
                return new TimerConfig();

            case 4:
                return new TimerConfigBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                // Double-checked locking on the volatile field creates the parser once, even when
                // several threads call at the same time.
                if (parser == null) {
                    synchronized (TimerConfig.class) {
                        if (parser == null) {
                            parser = new ConfigHolder4(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }

            default:
                // Any other index ends in a NullPointerException, since throwing null raises one.
                throw null;
        }
    }

    static {
        // The default instance is created and registered in the static block, before newBuilder or
        // dynamicMethod can use it.
        TimerConfig instance = new TimerConfig();

        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(TimerConfig.class, instance);
    }
}

/*
 * Holds a small protobuf-lite style message with two boolean fields and one int field, and each
 * setter records the field's presence in bitField0_ along with its value. dynamicMethod answers
 * the runtime's requests by index: initialization status, message info, new instances, builders,
 * the default instance and a lazily created parser. The static initializer creates and registers
 * DEFAULT_INSTANCE, which newBuilder and the parser are built from.
 */
package unnamed;

public final class FlagSettings extends GeneratedMessageBase {
    public static final int STATE_FIELD_NUMBER = 3;
    public static final int VISIBLE_FIELD_NUMBER = 2;
    private static final FlagSettings DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    public static final int YES_FIELD_NUMBER = 1;
    /**
     * Presence bits are 1 for yes_, 2 for visible_ and 4 for state_, matching field numbers 1, 2
     * and 3.
     */
    private int bitField0_;
    private boolean visible_;
    private int state_;
    private boolean yes_;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageV3) {
        ProtoParser parser_inner;
        int methodIndex = FlashModeMapper.toIndex(i);
        if (methodIndex == 0) {
            // Index 0 always answers 1, so the message always reports itself initialized.
            return Byte.valueOf(((byte)1));
        }
        if (methodIndex == 2) {
            return new ProtoInfoBuilder(
                    FlagSettings.DEFAULT_INSTANCE,
                    "", new Object[]{"", "", "", ""});
        }
        if (methodIndex == 3) {
            return new FlagSettings();
        }
        if (methodIndex == 4) {
            return new FlagSettingsBuilder(FlagSettings.DEFAULT_INSTANCE);
        }
        if (methodIndex == 5) {
            return FlagSettings.DEFAULT_INSTANCE;
        }
        if (methodIndex == 6) {
            // Double-checked creation reads the volatile PARSER once, then reads it again under
            // the class lock, so concurrent callers build at most one parser.
            parser_inner = FlagSettings.PARSER;
            if (parser_inner == null) {
                synchronized (FlagSettings.class) {
                    parser_inner = FlagSettings.PARSER;
                    if (parser_inner == null) {
                        parser_inner = new ConfigHolder4(FlagSettings.DEFAULT_INSTANCE);
                        FlagSettings.PARSER = parser_inner;
                    }
                }

                return parser_inner;
            }

            return parser_inner;
        }

        throw null;
    }

    static {
        FlagSettings flagSettings = new FlagSettings();
        DEFAULT_INSTANCE = flagSettings;
        // Registers the same object that was just assigned to DEFAULT_INSTANCE.
        GeneratedMessageBase.registerDefaultInstance(FlagSettings.class, flagSettings);
    }

    public static FlagSettingsBuilder newBuilder() {
        return (FlagSettingsBuilder)FlagSettings.DEFAULT_INSTANCE.createBuilder();
    }

    public final void setEnabled(boolean value) {
        this.bitField0_ |= 1;
        this.yes_ = value;
    }

    public final void setNumber(int value) {
        this.bitField0_ |= 4;
        this.state_ = value;
    }

    public final void setVisible(boolean value) {
        this.bitField0_ |= 2;
        this.visible_ = value;
    }
}

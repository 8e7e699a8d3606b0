/*
 * A protobuf-lite message holding a name and one value, which may be a long, bool, double, string
 * or byte string, stored as a single Object tagged by valueCase. Each setter overwrites whichever
 * value was set before it, and each getter returns its type's default unless the tag matches.
 * dynamicMethod supplies the registered default instance, a builder and a lazily created parser.
 */
package unnamed;

public final class ValueMessage extends ProtoBase {
    private static final ValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit value 1 is set by setName; no other code shown here touches this field.
     */
    private int bitField0;
    private String name = "";
    private Object value;
    /**
     * 0 means no value is set, and 2 to 6 select long, bool, double, string and bytes.
     */
    private int valueCase = 0;

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        ProtoBase.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser messageParser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once outside the lock and
                // again inside it, so concurrent first calls build only one ReflectiveParser.
                MessageParser messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (ValueMessage.class) {
                        MessageParser messageParser3 = PARSER;
                        if (messageParser3 == null) {
                            messageParser = new ReflectiveParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        } else {
                            messageParser = messageParser3;
                        }
                    }
                    return messageParser;
                }
                return messageParser2;
            default:
                throw null;
        }
    }

    public static ValueBuilder newBuilder() {
        return (ValueBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        // A null name fails here with NullPointerException, before the presence bit or the field
        // changes.
        name.getClass();
        this.bitField0 |= 1;
        this.name = name;
    }

    public final void setLongValue(long longValue) {
        this.valueCase = 2;
        // The long is boxed into the shared value slot and replaces any earlier bool, double,
        // string or bytes value.
        this.value = longValue;
    }

    public final void setBoolValue(boolean boolValue) {
        this.valueCase = 3;
        this.value = boolValue;
    }

    public final void setDoubleValue(double doubleValue) {
        this.valueCase = 4;
        this.value = doubleValue;
    }

    public final void setStringValue(String stringValue) {
        stringValue.getClass();
        this.valueCase = 5;
        this.value = stringValue;
    }

    public final void setBytesValue(ByteString bytesValue) {
        bytesValue.getClass();
        this.valueCase = 6;
        this.value = bytesValue;
    }

    /**
     * A value of another type is not converted: after setDoubleValue(1.5), this returns 0.
     */
    public final long getLongValue() {
        if (this.valueCase == 2) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getBoolValue() {
        if (this.valueCase == 3) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 4) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase == 5) {
            return (String) this.value;
        }
        return "";
    }

    public final ByteString getBytesValue() {
        if (this.valueCase == 6) {
            return (ByteString) this.value;
        }
        return ByteString.EMPTY;
    }

    /**
     * Maps the stored tag to a different numbering: 2 to 6 become 1 to 5, an unset value (0)
     * becomes 6, and any other tag becomes 0, so after setDoubleValue the result is 3.
     */
    public final int getValueCaseNumber() {
        int i = this.valueCase;
        if (i == 0) {
            return 6;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 4;
        }
        if (i != 6) {
            return 0;
        }
        return 5;
    }
}

/*
 * Proto message with four private fields whose shared default instance is registered with
 * BaseProtoMessage at class load. dynamicMethod maps a request code to the initialized marker,
 * schema info, a new message, a builder or that default.
 */
package unnamed;

public final class SettingsMessage2 extends BaseProtoMessage
{

    public SettingsMessage2()
    {
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Shifted by one: code 1 gives the byte 1, 3 the schema, 4 a new message, 5 a builder and
        // 6 the default; code 2 and any other code throw.
        switch (i - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] flagArray = {"", "", "", "", ProtoInfo.EMPTY};

                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", flagArray);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField;
    private ProtoField firstField;
    private ProtoField secondField;
    private int thirdField;

    static {
        BaseProtoMessage.registerDefault(SettingsMessage2.class, DEFAULT_INSTANCE);
    }
}

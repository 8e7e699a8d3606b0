package unnamed;

/**
 * Protocol-buffer style message with two int fields. Its default instance is built and registered
 * with GeneratedMessageBase when the class is initialized. newMessage answers the base class's
 * requests by numeric index.
 */
public final class SettingsMessage
        extends GeneratedMessageBase {
    private int zzd;
    private int zze;
    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(
                SettingsMessage.class,
                instance);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object newMessage(int index) {
        // The index is shifted down by one: 1 yields the byte 1, 3 message info, 4 a new empty
        // message, 5 a builder over the default, and 6 the shared default. Any other index hits
        // throw null, which raises NullPointerException.
        switch (index - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        FieldInfo.verifier
                };
                SettingsMessage instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(
                        instance,
                        "",
                        objects);
            case 3:
                return new SettingsMessage();
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            default:
                throw null;
        }
    }
}

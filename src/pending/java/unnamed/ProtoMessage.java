/*
 * Message type with a session token, an app id and four boolean flags; the static initializer
 * creates and registers the single default instance that dynamicMethod returns and builds
 * ProtoBuilder instances from.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String sessionToken_ = "";
    private String appId_ = "";
    private boolean enabled_;
    private boolean active_;
    private boolean visible_;
    private boolean dismissed_;

    @Override
    public final Object dynamicMethod(int i) {
        // i minus 1 picks the result: 0 gives byte 1, 2 to 5 give message info, a new instance, a
        // ProtoBuilder and the default instance; other values reach throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }
}

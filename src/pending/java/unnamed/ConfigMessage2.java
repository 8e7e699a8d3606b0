/*
 * A generated message type. One default instance is built and registered at class load. parseFrom
 * parses bytes against that instance and checks the result is initialized. dispatch answers the
 * runtime's numbered requests for metadata, new instances, builders, the default and a shared
 * parser.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessageBase {
    private int bitField0;
    private Blob mode = Blob.EMPTY;
    private NumberList primaryColor = NumberArrayList.EMPTY_LIST;
    /**
     * Starts out sharing the same empty list as primaryColor, as tags does with labels.
     */
    private NumberList secondaryColor = primaryColor;
    private ProtoList labels = GrowableObjectList.EMPTY_LIST;
    private long lastUpdate;
    private String title = "";
    private ProtoList tags = labels;
    private TimingProto timing;
    private SettingsProto schedule;
    private ExtraSettings settings;

    private static final ConfigMessage2 DEFAULT_INSTANCE;
    /**
     * volatile so that the double-checked lazy build in dispatch publishes a fully built parser to
     * other threads.
     */
    private static volatile ProtoParser parserCache;

    static {
        ConfigMessage2 instance = new ConfigMessage2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, instance);
    }

    public static ConfigMessage2 parseFrom(byte[] data, ProtoRegistry registry) throws ProtoParseException {
        GeneratedMessageBase message = GeneratedMessageBase.parsePartial(DEFAULT_INSTANCE, data, data.length, registry);
        GeneratedMessageBase.checkInitialized(message);
        return (ConfigMessage2) message;
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase other) {
        // methodIndex maps the request code to a case; code 1 and unknown codes break out to throw
        // null, which raises NullPointerException.
        switch (StringFormat.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] fields = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        ConfigItem.class,
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return new ProtoInfoBuilder(
                        DEFAULT_INSTANCE,
                        "",
                        fields
                );
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = parserCache;
                // Double-checked: the field is read again under the class lock, so only one parser
                // is ever built and cached.
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = parserCache;
                        if (parser == null) {
                            parser = new ConfigHolder4(DEFAULT_INSTANCE);
                            parserCache = parser;
                        }
                    }
                }
                return parser;
            default:
                break;
        }
        throw null;
    }
}

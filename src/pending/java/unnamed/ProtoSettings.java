/*
 * Protocol buffer lite message holding a timestamp and a description. Its dynamicMethod hands the
 * base runtime what it asks for by operation code: an initialization flag, the schema, a new
 * instance, a builder, the default instance, or a shared parser made on first use.
 */
package unnamed;

public final class ProtoSettings extends LiteMessageBase {
    private static volatile MessageParser PARSER;
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int bitField;
    private long timestampMillis;
    private String description = "";

    static {
        LiteMessageBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        Object updatedText;
        // Codes are shifted down by one, so code 1 returns 1, while code 2 and any unknown code
        // throw a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                updatedText = new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                return updatedText;
            case 3:
                updatedText = new ProtoSettings();
                return updatedText;
            case 4:
                updatedText = new MessageBuilder(DEFAULT_INSTANCE);
                return updatedText;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                MessageParser result = parser;
                // Double-checked locking: the volatile field is checked again inside the lock, so
                // only one parser is created even when threads race.
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        MessageParser localParser = PARSER;
                        if (localParser == null) {
                            localParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = localParser;
                        }
                        result = localParser;
                    }
                }
                return result;
        }
    }
}

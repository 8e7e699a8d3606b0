/*
 * Message type with an enabled flag and nested settings whose default instance is registered when
 * the class loads; f answers the base class's numbered operations.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageLite {

    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * registers it.
     */
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();

    private int bitField;
    private boolean enabled;
    private SettingsMessage settings;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object f(int operation) {
        // Codes are shifted down by one: 1 returns byte 1, 3 builds the schema around the default
        // instance, 4 to 6 return a new message, a builder and the default instance.
        switch (operation - 1) {
            case 0: {
                return (byte) 1;
            }

            case 1: {
                throw null;
            }

            case 2: {
                Object[] fields = {
                        "", "", ""
                };
                ProtoConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchema(
                        defaultInstance,
                        "",
                        fields
                );
            }

            case 3: {
                return new ProtoConfigMessage();
            }

            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }

            case 5: {
                return DEFAULT_INSTANCE;
            }

            default: {
                throw null;
            }
        }
    }

}

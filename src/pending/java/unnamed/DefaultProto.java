/*
 * A protobuf-lite message with no fields, whose single default instance is created and registered
 * when the class loads and is then served by dynamicMethod.
 */
package unnamed;

public final class DefaultProto extends GeneratedMessageLite {
    private static final DefaultProto DEFAULT_INSTANCE;

    static {
        DefaultProto defaultProto = new DefaultProto();
        DEFAULT_INSTANCE = defaultProto;
        GeneratedMessageLite.registerDefaultInstance(DefaultProto.class, defaultProto);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The index is shifted down by one: 1 yields the byte 1, 3 an empty MessageInfo, 4 a new
        // instance, 5 a DefaultInstanceHolder, 6 the shared default, and 2 or any other index
        // throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new DefaultProto();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}

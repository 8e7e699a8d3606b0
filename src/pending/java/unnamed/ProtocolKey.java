package unnamed;

/**
 * Holds a key string; EMPTY_KEY is zero written in base 36, which is the string "0".
 */
public final class ProtocolKey {
    public static final String EMPTY_KEY;
    public final String value;

    static {
        String defaultValue = ProtocolStrings.DEFAULT_VALUE;
        EMPTY_KEY = Integer.toString(0, 36);
    }

    public ProtocolKey(String key) {
        this.value = key;
    }
}

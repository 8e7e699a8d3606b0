/*
 * A string paired with an index, with static bundle keys for its two fields.
 */
package unnamed;

public final class IndexedString implements BundleableItem {
    public final String value;
    public final int index;
    public static final String FIELD_ZERO;
    public static final String FIELD_ONE;

    public IndexedString(String value, int index) {
        this.value = value;
        this.index = index;
    }

    static {
        String info = TimeUtil.info;
        // Radix 36 keeps the keys short; 0 and 1 become "0" and "1".
        FIELD_ZERO = Integer.toString(0, 36);
        FIELD_ONE = Integer.toString(1, 36);
    }
}

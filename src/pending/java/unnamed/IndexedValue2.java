/*
 * Immutable pair of an info string and an integer code, with the key strings for its two fields.
 */
package unnamed;

public final class IndexedValue2 implements Bundleable {
    public static final String FIELD_INFO_VALUE;
    public static final String FIELD_RC_INFO_CODE;
    public final String infoValue;
    public final int rcInfoCode;

    static {
        // Reading the field makes sure Names is initialized first.
        String value = Names.value;
        // Base 36 of 0 and 1 gives the keys "0" and "1", one per field.
        FIELD_INFO_VALUE = Integer.toString(0, 36);
        FIELD_RC_INFO_CODE = Integer.toString(1, 36);
    }

    public IndexedValue2(String infoValue, int rcInfoCode) {
        this.infoValue = infoValue;
        this.rcInfoCode = rcInfoCode;
    }
}

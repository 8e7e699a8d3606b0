/*
 * Exposes LookupTable.DEFAULT as the shared constant defaultValue.
 */
package unnamed;

public interface ConstantsHolder {
    public static final LookupTable defaultValue = LookupTable.DEFAULT;
}

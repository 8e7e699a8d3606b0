/*
 * Enumerates four accuracy kinds; each constant carries a lowercase string in value, and all share
 * one static LookupTable.
 */
package unnamed;

public enum AccuracyType {
    EXACT("exact"),
    ESTIMATED("estimated"),
    PUBLISHER_DEFINED("publisher_defined"),
    UNDEFINED("undefined");

    public static final LookupTable LOOKUP = new LookupTable(12);
    
    public final String value;
    
    private AccuracyType(String str) {
        this.value = str;
    }
}

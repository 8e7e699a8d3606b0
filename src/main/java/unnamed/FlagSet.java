/*
 * Decodes an int bit mask into two final booleans once, at construction, where a set bit turns its
 * flag off.
 */
package unnamed;

public abstract class FlagSet {
    public final boolean enabledOne;
    
    public final boolean enabledTwo;
    
    public FlagSet(int flags) {
        // A clear bit means enabled: flags 1 gives enabledOne false and enabledTwo true, and flags
        // 0 enables both.
        this.enabledOne = (flags & 1) == 0;
        this.enabledTwo = (flags & 2) == 0;
    }
    
}

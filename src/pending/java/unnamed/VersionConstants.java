/*
 * Holds INITIAL_FLAGS, which the static initializer sets to zero.
 */
package unnamed;

public abstract class VersionConstants
{

    public static final int INITIAL_FLAGS;

    static 
    {
        INITIAL_FLAGS = 0;
        int buildFlags = BuildConstants.FLAGS;
    }
}

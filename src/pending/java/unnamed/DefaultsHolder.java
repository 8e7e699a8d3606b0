/*
 * On class load, sets DEFAULT_MODE to 0 and registers ModeConstants.DEFAULT with ModeRegistry.
 */
package unnamed;

public final class DefaultsHolder {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        ModeRegistry.register(ModeConstants.DEFAULT);
    }
}

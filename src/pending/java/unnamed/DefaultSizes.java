/*
 * Holds a 200f default size constant, fixed at class initialization.
 */
package unnamed;

public abstract class DefaultSizes {
    public static final float DEFAULT_SIZE;

    static {
        WidgetUtils6.packSize(16.0F, 8.0F);
        DEFAULT_SIZE = 200.0F;
    }
}

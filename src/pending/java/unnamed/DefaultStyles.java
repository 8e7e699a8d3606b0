/*
 * Holds one default Style built once at class initialization from fixed numeric arguments and one
 * ColorValue.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultStyles {
    public static final Style defaultStyle;

    static {
        Map colorPalettes = ColorPalette.defaults;
        ColorValue value = new ColorValue(0x100000001L);
        defaultStyle = Record.create(0.0f, 400.0f, value, 1);
    }
}

/*
 * Singleton that turns a color resource id into a color int through the given context.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ColorResolver {

    public static final ColorResolver INSTANCE = new ColorResolver();

    public final int resolveColor(@NotNull Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}

/*
 * Reads the font weight adjustment from the given context's current resource configuration,
 * through one shared instance that holds no state.
 */
package unnamed;

import android.content.Context;

public final class FontWeightProvider {

    public static final FontWeightProvider instance = new FontWeightProvider();

    public final int getFontWeightAdjustment(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}

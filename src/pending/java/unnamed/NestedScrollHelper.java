/*
 * Chooses a ScrollHelper for a NestedScrollView once, at construction, from the running Android
 * API level, and stores it in impl.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollHelper {
    
    public final ScrollHelper impl;
    
    public NestedScrollHelper(NestedScrollView nestedScrollView) {
        // API 35 and above gets ModernScrollHelper bound to the view; lower levels get
        // LegacyScrollHelper, which is built without the view.
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new ModernScrollHelper(nestedScrollView);
        } else {
            this.impl = new LegacyScrollHelper(22, false);
        }
    }
    
}

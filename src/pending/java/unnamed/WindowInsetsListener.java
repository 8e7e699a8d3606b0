/*
 * Callback that receives a view and an n0a and returns an n0a.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    n0a onApplyWindowInsets(final View view, final n0a insets);
}

/*
 * Static helpers that connect compat insets and platform inset listeners on a View, keeping
 * listeners in view tags.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.dalsaren.worldroid.R;

public abstract class WindowInsetsCompatHelper {
    public static InsetsCompat computeInsetsCompat(View view, InsetsCompat insets, Rect rect) {
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            // The platform call fills rect with the part of the insets this view consumes and
            // returns the rest for the parent, which is wrapped back into the compat type.
            return InsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(windowInsets, rect), view);
        }
        // With no platform insets to work from, the rect is emptied and the insets are returned
        // unchanged.
        rect.setEmpty();
        return insets;
    }

    public static void setWindowInsetsListener(View view, OnApplyInsetsListener onApplyInsetsListener) {
        InsetsListenerWrapper wrapper;
        if (onApplyInsetsListener != null) {
            wrapper = new InsetsListenerWrapper(view, onApplyInsetsListener);
        } else {
            wrapper = null;
        }
        // Below API 30 the wrapper is also kept in a tag, and passing null stores null there,
        // removing any earlier wrapper.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, wrapper);
        }
        // While this tag is set, the platform listener is left alone and only the tag above
        // changes.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (wrapper != null) {
            view.setOnApplyWindowInsetsListener(wrapper);
        } else {
            // Clearing falls back to the listener stored under the animation-callback tag, which
            // is null if none was stored.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }

    public static void dispatchApplyWindowInsets(WindowInsets windowInsets, View view) {
        // Calls the tagged listener directly and does nothing if that tag is empty.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }
}

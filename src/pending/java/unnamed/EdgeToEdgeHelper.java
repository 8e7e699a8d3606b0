/*
 * Sets up an edge-to-edge window for an activity. It chooses a window strategy by SDK level on the
 * first call and caches it statically. It then builds a QueryTask from that strategy, two BarStyle
 * values, the activity and its decor view, runs the task, and calls apply on the window. A hidden
 * placeholder view that holds the task and is tagged with the strategy is added to the decor view,
 * unless a child tagged with an EdgeToEdgeImpl is already there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Iterator;

public abstract class EdgeToEdgeHelper {
    public static EdgeToEdgeBase cachedStrategy;
    /**
     * White at alpha 230 for the light case and dark grey at alpha 128 for the dark case. Both
     * colours feed the second BarStyle.
     */
    public static final int lightScrim = Color.argb(230, 255, 255, 255);
    public static final int darkScrim = Color.argb(128, 27, 27, 27);

    public static void applyEdgeToEdge(HostActivity activity, BarStyle statusBarStyle, int flags) {
        // Bit 1 of flags replaces the caller's statusBarStyle with a BarStyle whose three ints are
        // zero, so the passed value is ignored in that case.
        if ((flags & 1) != 0) {
            statusBarStyle = new BarStyle(0, 0, 0, new BarStyleLambda(11));
        }
        BarStyle w = new BarStyle(lightScrim, darkScrim, 0, new BarStyleLambda(11));

        View window = activity.getWindow().getDecorView();
        EdgeToEdgeBase o;
        if (cachedStrategy != null) {
            o = cachedStrategy;
        } else {
            if (Build.VERSION.SDK_INT >= 35) {
                o = new EdgeToEdgeApi35();
            } else if (Build.VERSION.SDK_INT >= 30) {
                o = new EdgeToEdgeApi30();
            } else {
                o = new EdgeToEdgeBase();
            }
            cachedStrategy = o;
        }
        QueryTask task = new QueryTask(o, statusBarStyle, w, activity, window, 1);
        ViewGroup decorView = (ViewGroup) window;
        // The hidden placeholder view is attached to the decor view only once
        boolean hasPlaceholder = false;
        Iterator it = new ViewChildren(decorView).iterator();
        while (it.hasNext()) {
            View child = (View) it.next();
            if (child.getTag() instanceof EdgeToEdgeImpl) {
                hasPlaceholder = true;
                break;
            }
        }
        if (!hasPlaceholder) {
            Context context = decorView.getContext();
            View placeholder = new PlaceholderView(task, context);
            placeholder.setTag(o);
            // 8 is View.GONE, so the placeholder takes no space and draws nothing.
            placeholder.setVisibility(8);
            placeholder.setWillNotDraw(true);
            decorView.addView(placeholder);
        }
        task.run();
        Window w2 = activity.getWindow();
        o.apply(w2);
    }
}

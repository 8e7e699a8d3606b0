/*
 * Resolves three non-public list-selection methods of AbsListView and AdapterView by reflection,
 * once, when the class loads, and opens them for invocation. Callers should read available before
 * invoking any of the static Method fields.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ReflectionCache {

    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;
    public static boolean available;

    // Hidden list selection methods, resolved once; available stays false if any is missing.
    static {
        // Lookups run in order, so a failure leaves the earlier fields set and the later ones
        // null; the exception is printed, not rethrown, so loading the class still succeeds.
        try {
            positionSelectorMethod = AbsListView.class.getDeclaredMethod("positionSelector",
                    new Class[]{int.class, View.class, boolean.class, float.class, float.class});
            positionSelectorMethod.setAccessible(true);
            setSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt",
                    new Class[]{int.class});
            setSelectedPositionIntMethod.setAccessible(true);
            setNextSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt",
                    new Class[]{int.class});
            setNextSelectedPositionIntMethod.setAccessible(true);
            available = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}

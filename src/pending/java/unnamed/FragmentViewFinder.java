/*
 * Finds child views by id inside a fragment's view, and reports drag as enabled only while that
 * view exists.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends SharedUtils {
    public final Fragment fragment;

    public FragmentViewFinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getCapturedView(int id) {
        Fragment fragment = this.fragment;
        View view = fragment.view;
        if (view != null) {
            return view.findViewById(id);
        }
        // When the fragment has no view yet, a warning is logged and null is returned, so callers
        // must handle a missing view.
        ErrorHelper.warn("Fragment ", fragment, " does not have a view");
        return null;
    }

    @Override
    public final boolean isDragEnabled() {
        return this.fragment.view != null;
    }
}

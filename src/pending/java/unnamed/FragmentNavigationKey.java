/*
 * FragmentEntry subclass that passes its fragment and id unchanged to the superclass.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentNavigationKey extends FragmentEntry {
    public FragmentNavigationKey(Fragment fragment, String id) {
        super(fragment, id);
    }
}

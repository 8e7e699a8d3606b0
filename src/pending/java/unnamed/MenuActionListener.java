/*
 * Callbacks for a menu item selection, which returns a boolean, and for changes to a menu.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
   boolean onMenuItemSelected(MenuItem item);

   void onMenuChanged(MenuModel menu);
}

/*
 * Fills an Android Menu from the items returned by actionsProvider, turning links into standard or
 * custom entries and text classification actions into text-assist entries. A single order counter
 * rises with every added item across all groups, while separators only move later links into a new
 * group. It returns false without touching the menu when there are no actions, and true after a
 * rebuild.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem
import android.view.View

class TextActionMenuPopulator(
    val params: ToolbarController,
    val actionsProvider: () -> ContentItems?,
    val secondaryProvider: () -> ContentItems?,
    val view: View
) {
    fun populateMenu(menu: Menu): Boolean {
        val actions =
            actionsProvider() ?: return false
        menu.clear()
        var order = 1
        var groupId = 1
        for (item in actions.items) {
            if (item is ContentLink) {
                val id = item.value
                // Known ids map to the platform's text action ids. Any other link uses its order
                // as its id, e.g. a custom link added second gets id 2.
                val itemId = when (id) {
                    ControlInstallScreen.CUT -> android.R.id.cut
                    ControlInstallScreen.COPY -> android.R.id.copy
                    ControlInstallScreen.PASTE -> android.R.id.paste
                    ControlInstallScreen.SELECT_ALL -> android.R.id.selectAll
                    ControlInstallScreen.AUTOFILL -> android.R.id.autofill
                    else -> order
                }
                val link = (item as ContentLink)
                val menuItem = menu.add(groupId, itemId, order, link.title)
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menuItem.setOnMenuItemClickListener(MenuItemClickHandler(0, link, this))
                order++
            } else if (item is ContentAction) {
                val context = view.context
                val classification = (item as ContentAction).classification
                val actionIndex = (item as ContentAction).actionIndex
                // A negative index stands for the classification itself, shown with its label and
                // icon; a non-negative one picks an entry of classification.actions.
                if (actionIndex < 0) {
                    val menuItem =
                        menu.add(android.R.id.textAssist, android.R.id.textAssist, order, classification.label)
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    menuItem.setIcon(classification.icon)
                    menuItem.setOnMenuItemClickListener(MenuItemClickHandler(1, context, classification))
                    order++
                } else {
                    // Only index 0 gets the textAssist id, always shows as an action and always
                    // has an icon. Later actions use id 0, go to the overflow menu and load an
                    // icon only if shouldShowIcon allows it.
                    val isPrimary = actionIndex == 0
                    val remoteAction = classification.actions[actionIndex]
                    val itemId = if (isPrimary) android.R.id.textAssist else 0
                    val menuItem = menu.add(android.R.id.textAssist, itemId, order, remoteAction.title)

                    menuItem.setShowAsAction(
                        if (isPrimary) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER
                    )
                    if (isPrimary || remoteAction.shouldShowIcon()) {
                        menuItem.setIcon(remoteAction.icon.loadDrawable(context))
                    }

                    menuItem.setOnMenuItemClickListener(RemoteActionClickHandler(remoteAction))
                    order++
                }
            } else if (item is ContentSeparator) {
                groupId++
            }
        }
        return true
    }
}

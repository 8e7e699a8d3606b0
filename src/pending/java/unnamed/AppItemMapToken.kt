/*
 * Declares a concrete subclass of c39 typed as a map from strings to lists of AppItem.
 */
package unnamed

import com.dalsaren.worldroid.ui.subject.install.icon.AppItem

class AppItemMapToken : c39<Map<String, List<AppItem>>>()

package unnamed

import com.dalsaren.worldroid.ui.subject.install.icon.AppSortItem

/**
 * Generates Type of [List] of [AppSortItem]
 */
class AppSortItemListType : c39<List<AppSortItem>>()

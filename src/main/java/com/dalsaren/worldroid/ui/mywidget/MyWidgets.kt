package com.dalsaren.worldroid.ui.mywidget

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import unnamed.SavedWidgetEntity

/** One widget the user saved (a row of the saved widgets table). */
typealias WidgetInstance = SavedWidgetEntity

/** The saved widgets, from the resource database; null when they cannot be read. */
internal suspend fun loadWidgets(): List<WidgetInstance>? = try {
    ResourceDatabase.get().savedWidgetDao.getAll()
} catch (e: Exception) {
    null
}

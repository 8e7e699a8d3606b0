package com.dalsaren.worldroid.ui.mywidget

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import unnamed.SavedWidgetEntity

/** The saved widgets, from the resource database; null when they cannot be read. */
internal suspend fun loadWidgets(): List<SavedWidgetEntity>? = try {
    ResourceDatabase.get().savedWidgetDao.getAll()
} catch (e: Exception) {
    null
}

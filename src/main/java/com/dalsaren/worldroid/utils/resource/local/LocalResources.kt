package com.dalsaren.worldroid.utils.resource.local

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import local.LocalDetail
import unnamed.WidgetDatabase

/** The widgets saved on this device (saved_widget_entity), looked up by their id (the tag). */
object LocalResources {
    suspend fun findByTag(tag: String): LocalDetail? {
        val saved = ResourceDatabase.get().savedWidgetDao.getById(tag) ?: return null
        return LocalDetail(
            saved.id,
            saved.resourceName,
            null,
            null,
            listOf(saved.modelFilePath),
            saved.order ?: 0,
            saved.pay,
        )
    }
}

/** A home-screen widget's row: tag is the id of the saved widget it shows. */
class StoredAppWidget(val appWidgetId: Int?, val tag: String?)

/** The home-screen widgets' rows (app_widget_entity). */
class WidgetStoreDao(private val dao: WidgetDatabase) {
    suspend fun findById(appWidgetId: Int): StoredAppWidget? =
        dao.findById(appWidgetId)?.let { StoredAppWidget(it.appWidgetId, it.saveWidgetId) }
}

object WidgetStore {
    val dao: Lazy<WidgetStoreDao> = lazy { WidgetStoreDao(ResourceDatabase.get().appWidgetDao) }
}

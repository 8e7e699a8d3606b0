/*
 * Stores and reads rows through the material, saved-widget, app-widget and category DAOs of the
 * shared ResourceDatabase, with AppContextHolder set before each test.
 */
package com.dalsaren.worldroid.db.resource

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContextHolder
import unnamed.AppWidgetEntity
import unnamed.SavedWidgetEntity
import unnamed.ThemeMaterialResource
import unnamed.TodoCategoryEntity

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResourceDatabaseTest {

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    /**
     * order sets both the order field and the timestamp 1000 + order, so "a" (order 1, 1001) ranks
     * below "b" (order 2, 1002) by either.
     */
    private fun saved(id: String, resourceId: String, order: Int, refresh: String) = SavedWidgetEntity(
        id, null, resourceId, "clock", "https://cdn/$id.zip", "small", false, "/files/$id", null, order,
        1000L + order, null, true, null, "free", "bubbles", refresh,
    )

    @Test
    fun daosStoreAndReadRows() = runBlocking {
        val db = ResourceDatabase.get()

        db.materialDao.insert(ThemeMaterialResource("m1", 42, "https://cdn/m1.zip", "/files/m1"))
        assertEquals("/files/m1", db.materialDao.getByResourceId(42)?.storagePath)

        db.savedWidgetDao.insert(saved("a", "r1", 1, "everyDay"))
        db.savedWidgetDao.insert(saved("b", "r1", 2, "never"))
        // Both rows share resource r1; b wins with the higher order and timestamp.
        assertEquals("b", db.savedWidgetDao.getLatestByResourceId("r1")?.id)
        // Only a has refresh everyDay; both rows are of type bubbles.
        assertEquals(listOf("a"), db.savedWidgetDao.getByRefreshAndType("everyDay", "bubbles").map { it.id })
        assertEquals(true, db.savedWidgetDao.getById("a")?.pay)

        val widget = AppWidgetEntity(appWidgetId = 7, saveWidgetId = "a", sizeType = "small")
        // insert returns the new row's id, stored back in widget.id so the update rewrites that
        // row instead of adding one.
        widget.id = db.appWidgetDao.insert(widget)
        widget.albumConfig = "{\"index\":1}"
        db.appWidgetDao.update(widget)
        assertEquals("{\"index\":1}", db.appWidgetDao.findById(7)?.albumConfig)
        // An id with no row, like z, is simply absent from the result.
        assertEquals(listOf(7), db.appWidgetDao.findBySaveWidgetIds(listOf("a", "z")).map { it.appWidgetId })
        db.appWidgetDao.deleteByAppWidgetId(7)
        assertNull(db.appWidgetDao.findById(7))

        val id = db.categoryDao.insert(TodoCategoryEntity(0, "work", 5, true))
        assertEquals(id, db.categoryDao.findIdByKey("work"))
    }
}

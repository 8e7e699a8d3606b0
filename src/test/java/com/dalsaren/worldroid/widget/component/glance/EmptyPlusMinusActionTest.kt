/*
 * Checks that EmptyPlusMinusAction with type "plus" steps a carousel album widget to the next
 * index, wraps past the end and switches auto off. The test inserts a saved widget entity and
 * binds app widget 12. It stores an AlbumConfig at index 4 of 5 with auto on, then runs the action
 * and reads the stored config back.
 */
package com.dalsaren.worldroid.widget.component.glance

import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.receiver.TestWidgets
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.AppWidgetDao
import unnamed.SavedWidgetEntity
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
class EmptyPlusMinusActionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        // WorkManager is set up for the test process before any action runs.
        TestWork.init(context)
    }

    @Test
    fun plusStepsTheAlbumForwardAndWrapsAround() = runBlocking {
        // Saved widget "a1" has type "carouselAlbum" and is the entity that widget 12 is saved
        // against.
        ResourceDatabase.get().savedWidgetDao.insert(
            SavedWidgetEntity("a1", null, "r1", "Album", "", "small", false, "/none", null, 1, 1L, null, false, null, null, "carouselAlbum", null)
        )
        TestWidgets.bind(context, 12)
        // curIndex 4 with size 5 is the last album item.
        AppWidgetDao.saveWidget(12, "a1", "small", Gson().toJson(AlbumConfig(albumSubCategory = "first", auto = true, curIndex = 4, size = 5)))
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(12)

        EmptyPlusMinusAction().onAction(context, glanceId, actionParametersOf(EmptyPlusMinusAction.typeKey to "plus"))

        val stored = Gson().fromJson(AppWidgetDao.findWidgetById(12)!!.albumConfig, AlbumConfig::class.java)
        // 4 plus 1 reaches the size of 5, so the index wraps to 0.
        assertEquals(0, stored.curIndex)
        // A manual step switches automatic cycling off.
        assertFalse(stored.auto)
    }
}

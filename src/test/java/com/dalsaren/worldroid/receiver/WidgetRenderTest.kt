package com.dalsaren.worldroid.receiver

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
class WidgetRenderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun aPinnedWidgetShowsItsSavedWidget() = runBlocking {
        TestWidgets.pinSavedWidget(context)

        assertTrue("Hello widget" in TestWidgets.awaitTexts(context, 7, "Hello widget"))
        assertEquals("w1", ResourceDatabase.get().appWidgetDao.findById(7)?.saveWidgetId)
    }
}

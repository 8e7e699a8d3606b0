package com.dalsaren.worldroid.widget.component.glance

import androidx.datastore.preferences.core.Preferences
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.work.WorkInfo
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.receiver.TestWidgets
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class BubblesActionTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
    }

    @Test
    fun aTapPopsTheBubbleCountsItAndQueuesItsSound() = runBlocking {
        val workManager = TestWork.init(context)
        val customize = WidgetCustomize(bubblesConfig = BubblesConfig(bubblesState = listOf(false, false), audioList = listOf("pop.mp3")))
        ResourceDatabase.get().savedWidgetDao.insert(
            SavedWidgetEntity("b1", null, "r1", "Bubbles", "", "small", false, "/none", Gson().toJson(customize), 1, 1L, null, false, null, null, "bubbles", "everyDay")
        )
        TestWidgets.bind(context, 9)
        AppWidgetDao.saveWidget(9, "b1", "small", null)
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(9)

        // Glance runs the widget's action callback with the tapped bubble's index
        BubblesAction().onAction(context, glanceId, actionParametersOf(BubblesAction.indexKey to 0))

        val saved = Gson().fromJson(ResourceDatabase.get().savedWidgetDao.getById("b1")!!.customize, WidgetCustomize::class.java)
        assertEquals(listOf(true, false), saved.bubblesConfig!!.bubblesState)
        assertEquals(1, saved.bubblesConfig!!.clickCount)
        val state = getAppWidgetState<Preferences>(context, PreferencesGlanceStateDefinition, glanceId)
        assertTrue(state[GlanceStateKeys.customize]!!.contains("\"clickCount\":1"))
        val sound = workManager.getWorkInfosForUniqueWork("BubbleVoiceWorker").get().single()
        assertTrue(sound.state != WorkInfo.State.CANCELLED)
    }
}

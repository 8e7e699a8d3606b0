/*
 * Checks that BubblesAction, run for a tapped bubble, marks that bubble popped in the saved
 * widget's customize JSON and raises clickCount. It also checks that the widget is redrawn from
 * the saved entity and that the unique work "BubbleVoiceWorker" is queued. The test sets up
 * WorkManager through TestWork and pins a saved bubbles widget with two unpopped bubbles and one
 * sound. It waits until the widget's Glance state holds a saved entity before tapping.
 */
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
import unnamed.SavedWidgetEntity
import unnamed.TestWork
import unnamed.idleMainUntil
import unnamed.preferenceKey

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
        // The pinned widget is later looked up as app widget 7 and saved widget "w1".
        TestWidgets.pinSavedWidget(context, """[{"type":"bubbles","size":{"x":100,"y":40},"content":{"layout":"2"}}]""", "bubbles", Gson().toJson(customize))
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(7)
        // drawn reads the savedWidgetEntity JSON from the widget's Glance preferences; it is null
        // until the widget has been drawn.
        val drawn = { runBlocking { getAppWidgetState<Preferences>(context, PreferencesGlanceStateDefinition, glanceId)[preferenceKey<String>("savedWidgetEntity")] } }
        // The tap must come after the first draw, so the state it changes can be seen redrawn.
        idleMainUntil { drawn() != null }

        // Glance runs the widget's action callback with the tapped bubble's index
        BubblesAction().onAction(context, glanceId, actionParametersOf(BubblesAction.indexKey to 0))

        // Tapping index 0 turns [false, false] into [true, false] and raises clickCount from 0 to
        // 1.
        val saved = Gson().fromJson(ResourceDatabase.get().savedWidgetDao.getById("w1")!!.customize, WidgetCustomize::class.java)
        assertEquals(listOf(true, false), saved.bubblesConfig!!.bubblesState)
        assertEquals(1, saved.bubblesConfig!!.clickCount)
        // The widget is redrawn from its saved entity, which now holds the pop
        val shown = Gson().fromJson(Gson().fromJson(drawn(), SavedWidgetEntity::class.java).customize, WidgetCustomize::class.java)
        assertEquals(listOf(true, false), shown.bubblesConfig!!.bubblesState)
        // single() fails unless exactly one unique work is queued under that name, and that work
        // must not be cancelled.
        val sound = workManager.getWorkInfosForUniqueWork("BubbleVoiceWorker").get().single()
        assertTrue(sound.state != WorkInfo.State.CANCELLED)
    }
}

package com.dalsaren.worldroid.widget.component.glance

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.work.PlayBubbleAudioWorker
import com.google.gson.Gson
import unnamed.AppWidgetDao
import unnamed.BitmapUtils
import unnamed.ContextTask
import unnamed.GlanceStates
import unnamed.JsonType
import unnamed.PathResolver
import unnamed.ReceiverRegistry
import unnamed.TaskParams
import unnamed.WidgetSizeType
import unnamed.WorkerData
import unnamed.preferenceKey

/**
 * Pops the bubble at the tapped index, or clears every bubble once all are popped. The change is
 * saved, the widget is redrawn and, for pops only, a random bubble sound is queued.
 */
class BubblesAction : ContextTask {

    override suspend fun run(context: Context, glanceId: GlanceId, params: TaskParams) {
        // A missing index ends the action with nothing saved or redrawn.
        val bubbleIndex = (params.map[indexKey] as Int?) ?: return

        // Resolve widget records and customize
        ReceiverRegistry(context)
        val wId = ReceiverRegistry.widgetIdOf(glanceId)
        val widget = AppWidgetDao.findWidgetById(wId) ?: return
        val para = widget.sessionId
        if (para.isNullOrEmpty()) return
        val editSession = PathResolver.resolveEditSession(para) ?: return
        val custom = editSession.customizeJson?.takeIf { it.isNotEmpty() }?.let {
            runCatching { Gson().fromJson(it, JsonType(WidgetCustomize::class.java)) }.getOrNull()
        } ?: return
        val config = custom.bubblesConfig ?: return

        val count = config.bubblesState.size
        var state = config.bubblesState.toMutableList()
        // An empty bubble list has nothing to pop.
        if (state.size != count || count == 0) return

        // Popping a bubble counts as a click; resetting all popped bubbles does not
        var updated = false
        var clickIncrement = 1
        if (bubbleIndex in 0 until count) {
            if (!state[bubbleIndex]) {
                state[bubbleIndex] = true
                updated = true
            } else {
                // Tapping a popped bubble resets only when every bubble is popped. With [true,
                // false], tapping index 0 changes nothing and returns below.
                if (state.all { it }) {
                    state = MutableList(count) { false }
                    updated = true
                    clickIncrement = 0
                }
            }
        }
        if (!updated) return

        val newCustom = custom.copy(
            bubblesConfig = config.copy(
                bubblesState = state,
                clickCount = config.clickCount + clickIncrement
            )
        )
        // The Glance state below is filled from editSession.customizeJson after this update.
        PathResolver.update(editSession, newCustom)

        // Update the widget's Glance state
        GlanceStates.updateState(context, glanceId) { prefs ->
            prefs[GlanceStateKeys.customize] = editSession.customizeJson.orEmpty()
            prefs[preferenceKey<String>("savedWidgetEntity")] = Gson().toJson(editSession)
        }

        // Re-render the widget for its size type
        val sizeType = widget.sizeType?.let { try { WidgetSizeType.valueOf(it) } catch (e: Exception) { WidgetSizeType.unknown } } ?: WidgetSizeType.small
        val childNs = BitmapUtils.forSize(sizeType)
        childNs.update(context, glanceId)

        // Play a random bubble audio on click using WorkManager
        val list = config.audioList
        // Resets leave clickIncrement at 0, so they never play a sound. Only isMute == 1 mutes.
        if (list.isNotEmpty() && clickIncrement > 0) {
            val mute = config.isMute
            if (mute == null || mute != 1) {
                val picked = list.random()
                val workData = WorkerData(7)
                workData.put(picked, "play_bubble_audio_worker_data")
                val workInput = workData.build()
                val requestBuilder = OneTimeWorkRequest.Builder(PlayBubbleAudioWorker::class.java)
                requestBuilder.setInputData(workInput)
                val request = requestBuilder.build() as OneTimeWorkRequest
                // REPLACE lets a new tap supersede a pending bubble sound queued under the same
                // name.
                WorkManager.getInstance(context)
                        .enqueueUniqueWork("BubbleVoiceWorker", ExistingWorkPolicy.REPLACE, request)
            }
        }
    }

    companion object {
        val indexKey = ActionParameters.Key<Int>("index")
    }
}

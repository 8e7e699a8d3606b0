/*
 * Handles a tap on one bubble of the selected big widget by popping an unpopped bubble and
 * counting the click, or by resetting every bubble once all are popped. The new state and click
 * count go back into the widget's customize object, which is saved through the view model. A
 * randomly chosen sound may then be queued in a background worker.
 */
package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.work.PlayBubbleAudioWorker
import kotlin.random.Random

class BubbleToggleAction(
    private val viewModel: WidgetEditViewModel,
    private val index: Int
) {

    suspend operator fun invoke() {
        val widget = viewModel.selectedWidgetFlow.value as BigWidget? ?: return
        val customize = widget.widgetEntity.customize ?: WidgetCustomize()
        val bubbles = customize.bubblesConfig ?: return
        val states = bubbles.bubblesState.toMutableList()
        val count = states.size
        if (count == 0) return

        var changed = false
        var countChanged = 0
        var newStates: MutableList<Boolean> = states

        // An index outside the state list changes nothing, but the unchanged config is still
        // saved.
        if (index in 0 until count) {
            // With three bubbles [true, false, true], tapping index 0 returns early, and tapping
            // index 1 pops it and adds one click.
            if (states[index]) {
                // Every bubble is popped: start over without counting a click
                if (states.any { !it }) return
                newStates = MutableList(count) { false }
            } else {
                states[index] = true
                countChanged = 1
            }
            changed = true
        }

        val newCount = bubbles.clickCount + countChanged
        customize.bubblesConfig = bubbles.copy(
            bubblesState = newStates,
            clickCount = newCount
        )
        viewModel.saveCustomize(customize)

        // Sound plays only for a newly popped bubble when isMute is not 1, and REPLACE drops any
        // earlier queued playback under the same unique name.
        if (changed && countChanged > 0 && bubbles.isMute != 1) {
            val audioList = bubbles.audioList
            if (audioList.isNotEmpty()) {
                val randomAudio = audioList.random(Random.Default)
                val work = OneTimeWorkRequestBuilder<PlayBubbleAudioWorker>()
                    .setInputData(workDataOf("play_bubble_audio_worker_data" to randomAudio))
                    .build()
                WorkManager.getInstance(AppContextHolder.get())
                    .enqueueUniqueWork("BubbleVoiceWorker", ExistingWorkPolicy.REPLACE, work)
            }
        }
    }
}

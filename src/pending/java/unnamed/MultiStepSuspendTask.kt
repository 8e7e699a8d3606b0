/*
 * Runs one of seven small callbacks chosen by kind, using the owner and flag captured at
 * construction plus the argument passed to run. The constructors only reorder those three values,
 * and the flag-only one yields kind 0 with no owner. The branches cover reward counters, switch
 * reset, mask editing, the wallpaper result, audio playback state, icon selection and enabling
 * RescheduleReceiver.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIcon
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio

class MultiStepSuspendTask private constructor(
    val kind: Int,
    var owner: Any?,
    var flag: Boolean,
) {
    constructor(owner: ViewModel, flag: Boolean, kind: Int) : this(kind, owner, flag)

    constructor(owner: Any?, kind: Int) : this(kind, owner, false)

    constructor(flag: Boolean) : this(0, null, flag)

    constructor(flag: Boolean, owner: Any?, kind: Int) : this(kind, owner, flag)

    fun run(arg: Any?) {
        when (this.kind) {
            // flag picks the key and the count together. True stores rewardVideoShownCount under
            // the first-day key, and false stores rewardInterstitialShownCount under the loyal
            // key.
            0 -> (arg as ShareBuilder).set(
                if (flag) DataStores.AD_FIRST_DAY_REWARD_NUM_KEY
                else DataStores.AD_LOYAL_REWARD_NUM_KEY,
                if (flag) AdStyleManager.rewardVideoShownCount
                else AdStyleManager.rewardInterstitialShownCount
            )
            1 -> with(owner as SwitchStateHolder) {
                if (!(arg as Boolean)) {
                    this.reset()
                }
            }
            2 -> with(owner as MaskPaintView) {
                if (flag) {
                    this.setEditEnable(true)
                }
            }
            3 -> {
                // The temp file is deleted whether or not setting the wallpaper succeeded.
                CommonUtils.showToast(
                    if (flag) R.string.set_wallpaper_success else R.string.set_wallpaper_fail
                )
                (owner as DiyEditorViewModel).deleteTempFile()
            }
            4 -> with(owner as WidgetEditViewModel) dispatch@{
                // With no current audio nothing changes; otherwise only isPlaying is replaced with
                // flag.
                val audio = singleAudioFlow.value as EditDesktopAudio? ?: return@dispatch
                setSingleDesktopAudio(
                    audio.copy(
                        isPlaying = flag
                    )
                )
            }
            5 -> (owner as ShortcutPinViewModel).let { viewModel ->
                var original: List<ThemeIcon>
                var updated: List<ThemeIcon>

                // This is a compare-and-set retry: if the state changed after it was read, the
                // mapping is rebuilt from the new value, so updateIconSelection can run more than
                // once per call. Icons without appInfo keep their current selection.
                do {
                    original = viewModel.themeIconsState.value as List<ThemeIcon>
                    updated = original.map {
                        when (it) {
                            is ThemeIconContent -> {
                                val appInfo = it.data.appInfo
                                if (appInfo == null) it
                                else ThemeIconContent(it.data.copy(isSelected = flag))
                            }
                            else -> it
                        }
                    }
                    viewModel.updateIconSelection(updated)
                } while (!viewModel.themeIconsState.compareAndSet(original, updated))
            }
            else -> ComponentUtils.setComponentEnabled(
                owner as Context,
                RescheduleReceiver::class.java,
                arg as Boolean
            )
        }
    }
}

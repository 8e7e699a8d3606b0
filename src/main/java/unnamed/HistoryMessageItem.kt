package unnamed

import android.content.Context
import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * One row of the chum_friends_message_history list: the message bubble of the item at the index (a
 * tap shows its picture big, through the screen's big-image state). Kind 0 of the first commit's
 * ComposeContentLambda3 merged item lambda, moved out; host is the context, currentBackStackEntry the
 * big-image state.
 */
class HistoryMessageItem(val items: List<*>, val host: Any?, val currentBackStackEntry: Any?, val currentEntry: Int) : IndexedItemContent {
    @Override override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val defaultDecor = BaseModifier.DEFAULT
        val empty = ComposerMarkers.EMPTY
        val host = this.host
        val items = this.items
        val unchangedFlag = 2
        val currentBackStackEntry = this.currentBackStackEntry
        run {
                val itemScope = scope as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // Merge the caller's change flags with the scope and index change state
                var dirty: Int
                // When the caller passes no scope state (bits 2 and 4 both clear), itemScope is
                // compared here: 4 means changed, 2 means unchanged.
                if ((flags and 6) == 0) {
                    dirty = flags or (if (composer.changed(itemScope)) 4 else unchangedFlag)
                } else {
                    dirty = flags
                }
                // The index uses the same scheme in bits 16 and 32: 32 when it differs from the
                // last run, 16 when it is equal.
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 0x93 keeps bits 1, 2, 16 and 128. Only 146 (2 + 16 + 128, with force bit 1
                // clear) marks the item as skippable. For example, 0x92 gives false, while 0x93 or
                // 0xA2 give true.
                val needsWork = (dirty and 0x93) != 146
                val forceFlag = dirty and 1
                val fp = composer
                // When shouldExecute declines, the whole group is skipped instead of composed.
                if (fp.shouldExecute(forceFlag, needsWork)) {
                    // An index outside items throws, and an element of another type fails the
                    // cast.
                    val entity = items[index] as HistoryMessageShowEntity
                    // Every startReplaceGroup must be closed by exactly one endGroup before the
                    // branch returns. The skip path calls skipToGroupEnd instead.
                    fp.startReplaceGroup(-1238147400)
                    val context = host as Context
                    val modifier = ColorTokens3.fillWidth(defaultDecor, 1.0f)
                    val entityChanged = fp.changedInstance(entity)
                    var onClick = fp.rememberedValue()
                    // The callback is rebuilt only when entity changes or nothing is stored yet. A
                    // new host or holder alone keeps the old callback.
                    if (entityChanged || onClick === empty) {
                        onClick = HistoryImageAction(3, entity, currentBackStackEntry as MutableState<*>, false)
                        fp.updateRememberedValue(onClick)
                    }
                    AppUtils2.MessageBubble(context, modifier, entity, onClick as Function0<*>, fp, 48)
                    fp.endGroup(false)
                } else {
                    fp.skipToGroupEnd()
                }
                return Unit
        }
    }
}

package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

/**
 * chum_friends_message_history's message bubble as the first commit calls it (HistoryViews.historyMessage
 * from its restart, AppUtils2.MessageBubble from the list item): written, the first commit has no body
 * for it. Restarts through HistoryMessageRestart; the content is HistoryBubble (HistoryBubble.kt).
 */
public final class HistoryViews {
    public static final void historyMessage(Context context, Modifier modifier, HistoryMessageShowEntity entity, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1530127264);
        int dirty = changed | (composer.changedInstance(context) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(entity) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            HistoryBubbleKt.HistoryBubble(context, modifier, entity, onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HistoryMessageRestart(context, modifier, entity, onClick, changed, 3));
        }
    }
}

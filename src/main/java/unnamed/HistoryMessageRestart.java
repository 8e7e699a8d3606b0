/*
 * Compose calls this Function2 to redraw one history bubble. It keeps the bubble's four arguments
 * and hands them back to HistoryViews.historyMessage with the composer it is given.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The restart of a chum_friends_message_history bubble (HistoryViews.historyMessage) with its arguments.
 * Case 3 of the first commit's LambdaDispatcher2 merged lambda, moved out.
 */
public final class HistoryMessageRestart implements Function2 {
    public final int id;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Each restart calls historyMessage with the same context, modifier, entity and click handler
     * that were captured when the object was built.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        {
                Context context = (Context) arg0;
                Modifier modifier = (Modifier) arg1;
                HistoryMessageShowEntity entity = (HistoryMessageShowEntity) arg3;
                Function0 onClick = (Function0) arg2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed bits come from ChangedFlags.update(49), not from the value passed in
                // changedArg.
                HistoryViews.historyMessage(context, modifier, entity, onClick, composer, ChangedFlags.update(49));
                return Unit.INSTANCE;
        }
    }

    /**
     * The third argument is stored as arg3, the entity, and the fourth as arg2, the click handler.
     * This matches the order in which historyMessage creates it. The int before id is not kept.
     */
    public HistoryMessageRestart(Object arg0, Object arg1, Object arg3, Function0 arg2, int ignored, int id) {
        this.id = id;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }
}

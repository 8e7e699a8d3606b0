/*
 * A no-argument click handler that captures a resource, four Compose state holders and four
 * callbacks, and on each invoke routes by the resource's current status. It reads the
 * ResourceStatus from stateSource when invoked, not when built, so every click sees the latest
 * value. Status ordinal 1 reports the resource id to onSelect and then runs onFirst. Ordinal 2
 * does the same but runs onSecond. Any other ordinal hands the resource, pendingState, onThird,
 * detailState and dialogState to ResourceActions.onResourceClick. Both switch branches route in
 * the same way, so the variant number does not change the outcome.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class LazyAction implements Function0 {

    /**
     * Holds the constructor's variant and only chooses the switch branch in invoke: 0 takes the
     * first case and any other value the default. It is never passed on as an id.
     */
    public final int mResourceId;
    public final Function1 onSelect;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final MutableState stateSource;
    public final MutableState pendingState;
    public final Function1 onThird;
    public final MutableState detailState;
    public final MutableState dialogState;

    public LazyAction(int variant, MutableState stateSource, MutableState pendingState, MutableState detailState, MutableState dialogState, GeniusResp.GeniusRespItem.BasicModule.Resource resource, Function0 onFirst, Function0 onSecond, Function1 onSelect, Function1 onThird) {
        this.mResourceId = variant;
        this.onSelect = onSelect;
        this.resource = resource;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.stateSource = stateSource;
        this.pendingState = pendingState;
        this.onThird = onThird;
        this.detailState = detailState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        final int variant = this.mResourceId;
        final MutableState dialog = this.dialogState;
        final MutableState detail = this.detailState;
        final Function1 third = this.onThird;
        final MutableState pending = this.pendingState;
        final State state = this.stateSource;
        final Function0 second = this.onSecond;
        final Function0 first = this.onFirst;
        final GeniusResp.GeniusRespItem.BasicModule.Resource res = this.resource;
        final Function1 select = this.onSelect;
        switch (variant) {
        case 0:
            // Unchecked cast: the state must hold a ResourceStatus, otherwise a ClassCastException
            // is thrown before any callback runs.
            int ordinal = ((ResourceStatus)state.getValue()).ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    ResourceActions.onResourceClick(res, pending, third, detail, dialog);
                } else {
                    // onSelect always receives the id before the follow-up callback runs, in both
                    // status branches.
                    select.invoke(res.getId());
                    second.invoke();
                }
            } else {
                select.invoke(res.getId());
                first.invoke();
            }

            return Unit.INSTANCE;
        default:
            switch (((ResourceStatus) state.getValue()).ordinal()) {
                case 1:
                    select.invoke(res.getId());
                    first.invoke();
                    break;
                case 2:
                    select.invoke(res.getId());
                    second.invoke();
                    break;
                default:
                     ResourceActions.onResourceClick(res, pending, third, detail, dialog);
            }

            return Unit.INSTANCE;
        }
    }
}

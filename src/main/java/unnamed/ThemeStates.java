/*
 * Shares one MutableStateFlow that starts at null; declaration order makes the StateFlowWrapper
 * wrap that already-created flow.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ThemeStates {
    public static final MutableStateFlow nullState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlowWrapper stateHolder = new StateFlowWrapper(ThemeStates.nullState);
}

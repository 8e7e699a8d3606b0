package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class ThemeStates {
    /**
     * Starts at null. stateHolder wraps this same flow instance.
     */
    public static final MutableStateFlow nullState = StateFlowFactory.create(null);
    public static final StateFlowWrapper stateHolder = new StateFlowWrapper(ThemeStates.nullState);
}

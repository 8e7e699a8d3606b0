/*
 * Composable body run for each visibility scope it receives. It keeps a remembered dispatch effect
 * for the state, key and flow, and records the scope's target value in the flow's target map under
 * the key. It then hands a remembered ScreenOwner and the key to the collector. Compose change
 * flags decide whether the body runs or the group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FlowCollectJob extends BaseLambda implements ComposableFunction3 {
    public final Payload2 state;
    public final Object key;
    public final TransitionRootScope flow;
    public final ComposableLambdaImpl collector;

    public FlowCollectJob(Payload2 state, Object key, TransitionRootScope flow, ComposableLambdaImpl collector) {
        super(3);
        this.state = state;
        this.key = key;
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        VisibilityScope scope = (VisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The low bits of the changed flags record whether the scope argument differs from the last composition.
        if ((intValue & 6) == 0) {
            // Bit 8 picks changedInstance over changed; the result sets 4 when the scope differs
            // and 2 when it is the same.
            intValue |= ((intValue & 8) == 0 ? ((Composer) composer).changed(scope) : ((Composer) composer).changedInstance(scope)) ? 4 : 2;
        }
        // The first argument is false only when bits 16 and 2 are set and bit 1 is clear: 18 & 19
        // = 18 gives false, while 19 & 19 = 19 gives true.
        if (((Composer) composer).shouldExecute((intValue & 19) != 18, intValue & 1)) {
            boolean stateChanged = ((Composer) composer).changed(this.state);
            Object key = this.key;
            boolean keyChanged = stateChanged | ((Composer) composer).changedInstance(key);
            TransitionRootScope flow = this.flow;
            boolean flowChanged = keyChanged | ((Composer) composer).changedInstance(flow);
            Object effect = ((Composer) composer).rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            // The effect is rebuilt when the state, key or flow changed, or on first composition,
            // when the slot holds the empty marker.
            if (flowChanged || effect == empty) {
                effect = new DispatchLambda(this.state, key, flow, 1);
                ((Composer) composer).updateRememberedValue(effect);
            }
            SharedHelpers.rememberLatest1(scope, (Function1) effect, (Composer) composer);
            FloatHolder2 targetMap = flow.targetMap;
            scope.getClass();
            targetMap.put(key, ((VisibilityScopeImpl) scope).targetValue);
            // Remembered slots are read in call order, so this ScreenOwner slot must stay after
            // the effect slot; the owner is created once and reused afterwards.
            Object remembered = ((Composer) composer).rememberedValue();
            if (remembered == empty) {
                remembered = new ScreenOwner();
                ((Composer) composer).updateRememberedValue(remembered);
            }
            ScreenOwner screenOwner = (ScreenOwner) remembered;
            this.collector.invoke(screenOwner, key, (Composer) composer, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

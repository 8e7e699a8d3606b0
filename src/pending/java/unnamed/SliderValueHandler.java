/*
 * Slider change callback. It stores the new Float in the shared state, then reports the stored
 * value through the accessor: divided by 20 for kind 0, unchanged otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class SliderValueHandler implements Function1 {

    public final int kind;
    public final ImmAccessor lotteryAnimatableAsImage;
    public final MutableState valueState;

    public SliderValueHandler(ImmAccessor immAccessor, MutableState mutableStateHolder, int i) {
        this.kind = i;
        this.lotteryAnimatableAsImage = immAccessor;
        this.valueState = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MutableState mutableStateHolder = this.valueState;
        ImmAccessor immAccessor = this.lotteryAnimatableAsImage;
        Float f = (Float) obj;
        // getClass throws NullPointerException on a null value, before the state is touched.
        f.getClass();
        switch (i) {
            case 0:
                // The fraction callback receives the state's value after this write, divided by
                // 20. For example, 10 becomes 0.5.
                mutableStateHolder.setValue(f);
                ((Function1) immAccessor.onFractionChange).invoke(Float.valueOf(((Number) mutableStateHolder.getValue()).floatValue() / 20.0f));
                return Unit.INSTANCE;
            default:
                // Reports the value read back from the state, which holds f after this write.
                mutableStateHolder.setValue(f);
                ((Function1) immAccessor.onValueChange).invoke(Float.valueOf(((Number) mutableStateHolder.getValue()).floatValue()));
                return Unit.INSTANCE;
        }
    }
}

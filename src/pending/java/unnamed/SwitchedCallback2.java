/*
 * A one-argument function that runs the held two-argument block in one of two ways chosen by mode
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedCallback2 implements Function1 {
    public final Function2 block;
    public final int mode;

    public SwitchedCallback2(int i, Function2 function2) {
        this.mode = i;
        this.block = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // In mode 0 the argument is a draw scope. The block gets it and a size computed
                // from it with false, and drawContent runs only after the block.
                DrawContentScope onDrawWithContent = (DrawContentScope) obj;
                long size = OnEventSun.computeSize(onDrawWithContent, false);
                Function2 function2 = this.block;
                function2.invoke(onDrawWithContent, new PackedSize(size));
                onDrawWithContent.drawContent();
                return Unit.INSTANCE;
            default:
                // Any other mode takes a state entry. The block gets the state's current value and
                // the entry key mapped through KEY_SELECTOR's selector.
                KeySelector keySelectorLambda = ColorListParser.KEY_SELECTOR;
                StateEntry entry = (StateEntry) obj;
                this.block.invoke(entry.state.getValue(), keySelectorLambda.selector.invoke(entry.key));
                return Unit.INSTANCE;
        }
    }
}

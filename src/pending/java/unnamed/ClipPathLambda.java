/*
 * Adapts h14.M to a two-argument function: the first argument is cast to LayoutPlacement and the
 * second, any Number, is passed on as a float together with the stored r24 array.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ClipPathLambda extends LambdaBase implements Function2 {
    public final int caseId;
    public final r24[] paths;

    public ClipPathLambda(r24[] paths, int caseId) {
        super(2);
        this.caseId = caseId;
        this.paths = paths;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        r24[] paths = this.paths;
        LayoutPlacement subcomposeLayout = (LayoutPlacement) first;
        float floatValue = ((Number) second).floatValue();
        // caseId 0 passes true to h14.M; every other value passes false.
        switch (this.caseId) {
            case 0:
                return h14.M(subcomposeLayout, true, paths, floatValue);
            default:
                return h14.M(subcomposeLayout, false, paths, floatValue);
        }
    }
}

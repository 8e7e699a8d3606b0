/*
 * Combines a function with clamping into the mapping's min and max. Id 0 applies inner and then
 * clamps its output; any other id clamps the input and then applies outer. Example: with min 0 and
 * max 1, input 1.5 under id 1 calls outer(1.0).
 */
package unnamed;

public final class ScaledFunction implements DoubleTransform {
    public final int lambdaId;
    public final RangeMapping mapping;

    public ScaledFunction(RangeMapping mapping, int lambdaId) {
        this.lambdaId = lambdaId;
        this.mapping = mapping;
    }

    @Override
    public final double apply(double d) {
        switch (this.lambdaId) {
            case 0: {
                RangeMapping rangeMapping = this.mapping;
                return MathUtils.clamp(rangeMapping.inner.apply(d), rangeMapping.min, rangeMapping.max);
            }
            default: {
                RangeMapping rangeMapping2 = this.mapping;
                return rangeMapping2.outer.apply(MathUtils.clamp(d, rangeMapping2.min, rangeMapping2.max));
            }
        }
    }
}

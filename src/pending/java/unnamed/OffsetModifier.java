/*
 * Layout modifier that adds fixed left, top, right and bottom insets around one child. The child
 * is measured with the insets taken off the constraints, and the reported size is grown back by
 * them.
 */
package unnamed;

public final class OffsetModifier extends ModifierNode implements LayoutNodeModifier {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public boolean rtl;

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableItem measurable, long j) {
        long j2 = j;
        int x0 = scope.roundToPx(this.left);
        // horizontal is the summed left and right inset in pixels. At density 2, left 4 and right
        // 6 give 8 + 12 = 20.
        int horizontal = scope.roundToPx(this.right) + x0;
        int x03 = scope.roundToPx(this.top);
        int vertical = scope.roundToPx(this.bottom) + x03;
        PlaceableItem measure = measurable.measure(ConstraintsUtils.offset(-horizontal, j2, -vertical));
        // The final size is the child's size plus the insets, clamped to the incoming constraints.
        return MeasureContext.layout(scope, ConstraintsUtils.constrainWidth(measure.width + horizontal, j2), ConstraintsUtils.constrainHeight(measure.height + vertical, j2), new LambdaDispatcher(13, this, measure));
    }
}

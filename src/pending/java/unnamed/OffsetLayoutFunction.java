/*
 * Three-argument layout function. It measures the child with the incoming constraints unchanged,
 * reports the child's own size, and places the child through offsetFn.
 */
package unnamed;

public final class OffsetLayoutFunction extends FunctionBase implements ThreeArgFunction {

    public final PlacementBlock offsetFn;

    public OffsetLayoutFunction(PlacementBlock offsetFn) {
        // Arity 3 matches the three arguments that apply takes.
        super(3);
        this.offsetFn = offsetFn;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        MeasureContext scope = (MeasureContext) obj;
        PlaceableItem placeable = ((MeasurableItem) obj2).measure(((PackedConstraints) obj3).value);
        return MeasureContext.layout(scope, placeable.width, placeable.height, new PlaceRelativeTask(6, placeable, this.offsetFn));
    }
}

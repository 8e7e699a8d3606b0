/*
 * Forwards four boxed integers, read as left, top, right and bottom, to ViewStructure.setDimens
 * with both scroll offsets fixed at 0.
 */
package unnamed;

import android.view.ViewStructure;

import kotlin.Unit;

public final class ViewBoundsSetter extends LambdaBase implements ComposableFunction4 {
    public final ViewStructure structure;

    public ViewBoundsSetter(ViewStructure structure) {
        super(4);
        this.structure = structure;
    }

    // Receives left, top, right and bottom; width and height come from their differences.
    @Override
    public final Object invoke(Object obj2, Object obj3, Object obj4, Object obj5) {
        int left = ((Number) obj2).intValue();
        int top = ((Number) obj3).intValue();
        int right = ((Number) obj4).intValue();
        int bottom = ((Number) obj5).intValue();
        // Example: left 10, top 20, right 50 and bottom 80 give width 40 and height 60.
        this.structure.setDimens(
                left,
                top,
                0,
                0,
                right - left,
                bottom - top
        );
        return Unit.INSTANCE;
    }
}

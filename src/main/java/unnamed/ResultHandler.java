/*
 * Draw callback that casts its argument to a DrawScope and draws the held painter through
 * PainterDraws.drawDefault, then returns Unit. Both branches of kind do exactly the same thing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

public final class ResultHandler implements Function1 {

    public final int kind;
    public final Painter painter;

    public ResultHandler(Painter basePainter, int i) {
        this.kind = i;
        this.painter = basePainter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Painter basePainter = this.painter;
        DrawScope drawScope = (DrawScope) obj;
        switch (i) {
            case 0:
                // getClass throws NullPointerException for a null scope, so nothing is drawn in
                // that case.
                drawScope.getClass();
                PainterDraws.drawDefault(basePainter, drawScope);
                return Unit.INSTANCE;
            default:
                drawScope.getClass();
                PainterDraws.drawDefault(basePainter, drawScope);
                return Unit.INSTANCE;
        }
    }
}

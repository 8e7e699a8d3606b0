/*
 * Mutable path outline made of a start point, a closed flag and a list of curves; toString reports
 * the curve count and the closed flag.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF startPoint;
    public boolean closed;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapeData{numCurves=");
        sb.append(this.curves.size());
        sb.append(", closed=");
        return StringFormatter.appendBoolean(sb, this.closed, '}');
    }

    public ShapeData(PointF pointF, boolean z, List list) {
        this.startPoint = pointF;
        this.closed = z;
        // The list is copied, so later changes to the caller's list do not alter this shape, but
        // the curve objects themselves are shared.
        this.curves = new ArrayList(list);
    }

    /**
     * startPoint stays null and closed stays false until they are set.
     */
    public ShapeData() {
        this.curves = new ArrayList();
    }
}

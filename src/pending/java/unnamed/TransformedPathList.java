/*
 * Subclass of ShapePath whose two constructors have empty bodies, so each relies on the implicit
 * no-argument superclass constructor.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class TransformedPathList extends ShapePath {
    public TransformedPathList(ArrayList points, Matrix matrix) {
    }

    public TransformedPathList(PathSpec source) {
    }
}

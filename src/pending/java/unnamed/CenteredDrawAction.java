/*
 * Draws an image centered in the current paint area. It unpacks the area size from the PaintScope
 * passed to invoke, shifts the transform by half the spare space, draws with the stored source
 * position, size, scale and alpha, then shifts back. The reverse translation runs on both the
 * normal and the exception path, so later drawing in the scope is not left offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredDrawAction implements Function1 {
    public final int alpha;
    public final int height;
    public final ImageData paint;
    public final float scale;
    public final int width;
    public final int x;
    public final int y;

    public CenteredDrawAction(int width, int height, ImageData paint, int x, int y, float scale, int alpha) {
        this.width = width;
        this.height = height;
        this.paint = paint;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.alpha = alpha;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageData image = this.paint;
        float scale = this.scale;
        int alpha = this.alpha;
        PaintScope scope = (PaintScope) obj;
        scope.getClass();
        // The size is packed as two float bit patterns: high 32 bits and low 32 bits.
        int sizeHigh = (int) Float.intBitsToFloat((int) (scope.size() >> 32));
        int sizeLow = (int) Float.intBitsToFloat((int) (scope.size() & 4294967295L));
        int width = this.width;
        // Half the spare space on the low-word axis, after truncating the float size to int: an
        // area of 500 with width 100 gives (500 - 100) / 2 = 200.
        float offsetLow = ((-width) + sizeLow) / 2.0f;
        int height = this.height;
        // Height is centered against the high-word size the same way, and the offset goes negative
        // when the image is larger than the area.
        float offsetHigh = ((-height) + sizeHigh) / 2.0f;
        ((Transform) scope.context().transform).translate(offsetHigh, offsetLow);
        try {
            // The source offset packs x into the high 32 bits and y into the low 32, and the size
            // packs height high and width low.
            PaintScope.drawImage(scope, image, ((long) this.x << 32) | (this.y & 4294967295L), 0L, ((long) height << 32) | (width & 4294967295L), scale, null, 0, alpha, 330);
            ((Transform) scope.context().transform).translate(-offsetHigh, -offsetLow);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            ((Transform) scope.context().transform).translate(-offsetHigh, -offsetLow);
            // The exception is rethrown only after the translation has been undone.
            throw th;
        }
    }
}

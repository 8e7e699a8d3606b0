/*
 * A draw callback that paints a TextState inside a RenderScope. It shifts the canvas by the
 * style's inset, fills a rounded rectangle with paint, and draws the text either as aligned lines
 * or, when path data exists, along a curve rebuilt from the stored points, with the text fitted to
 * the curve's length. Afterwards it optionally adds a dashed outline, or a solid outline with four
 * edge dots and the two handle images. The constructor only stores settings; all drawing happens
 * in invoke, which returns Unit.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextPaint;

import com.dalsaren.worldroid.ui.diy.entity.Point;
import com.dalsaren.worldroid.ui.diy.entity.Size;
import com.dalsaren.worldroid.ui.diy.entity.TextPathData;
import com.dalsaren.worldroid.ui.diy.entity.TextState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextStateRenderer implements Function1 {
    /**
     * Takes effect only when drawStroke is false.
     */
    public final boolean drawHandles;
    public final boolean drawStroke;
    public final HandleBitmap endHandle;
    public final Paint paint;
    public final RenderStyle style;
    public final String text;
    public final TextPaint textPaint;
    public final TextState textState;
    public final HandleBitmap startHandle;

    public TextStateRenderer(boolean drawStroke, RenderStyle renderStyle, boolean drawHandles, HandleBitmap startHandle, HandleBitmap endHandle, TextState textState, Paint paint, TextPaint textPaint, String text) {
        this.drawStroke = drawStroke;
        this.style = renderStyle;
        this.drawHandles = drawHandles;
        this.startHandle = startHandle;
        this.endHandle = endHandle;
        this.textState = textState;
        this.paint = paint;
        this.textPaint = textPaint;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RenderScope scope = (RenderScope) obj;
        RenderCanvas renderCanvas = scope.getDrawContext().getCanvas();
        // Paired with the restore after the text, so this inset translation does not carry into
        // the outline drawing, which applies its own.
        renderCanvas.save();
        RenderStyle renderStyle = this.style;
        float inset = renderStyle.inset;
        float cornerRadius = renderStyle.cornerRadius;
        float paddingDp = renderStyle.paddingDp;
        renderCanvas.translate(inset, inset);
        Canvas factoryCanvas = DrawScopeFactory.canvas;
        AndroidRenderCanvas androidCanvas = (AndroidRenderCanvas) renderCanvas;
        Canvas canvas = androidCanvas.canvas;
        TextState textState = this.textState;
        // The box spans 0 to width and 0 to height in inset coordinates, with the style's corner
        // radius on both axes.
        canvas.drawRoundRect(0.0f, 0.0f, textState.getWidth(), textState.getHeight(), renderStyle.cornerRadius, renderStyle.cornerRadius, this.paint);
        TextPathData pathData = textState.getPathData();
        TextPaint textPaint = this.textPaint;
        String str = this.text;
        // Line layout is used when there is no path data or its path list is empty.
        if (pathData == null || pathData.getPath().isEmpty()) {
            textPaint.setTextAlign(textState.getTextAlign());
            Iterable lines = StringsKt.K(str, new String[]{"\n"}, 0, 6);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float bottom = fontMetrics.bottom;
            float top = fontMetrics.top;
            float lineHeight = bottom - top;
            // The first baseline sits -top below the padding, e.g. top -20 and paddingDp 8 give y
            // 28; each following line adds lineHeight (bottom - top) plus lineSpacing.
            float y = -top + paddingDp;
            float x = paddingDp;
            // x is the anchor for the paint's alignment: the padding for left, the middle for
            // center, width minus padding for right.
            switch (textState.getTextAlign()) {
                case CENTER:
                    x = textState.getWidth() / 2.0f;
                    break;
                case RIGHT:
                    x = textState.getWidth() - paddingDp;
                    break;
                default:
                    break;
            }
            Iterator lineIterator = lines.iterator();
            while (lineIterator.hasNext()) {
                androidCanvas.canvas.drawText((String) lineIterator.next(), x, y, textPaint);
                y += textState.getLineSpacing() + lineHeight;
            }
        } else {
            // Text on a path is laid out from the start of the path, whatever the state's
            // alignment.
            textPaint.setTextAlign(Paint.Align.LEFT);
            List list = (List) pathData.getPath().get(0);
            Size size = pathData.getSize();
            // Width and height minus twice the padding are packed into one long (width in the
            // upper 32 bits) and unpacked again as the target box.
            long packedBounds = ((long) Float.floatToRawIntBits(textState.getWidth() - (paddingDp * 2.0f)) << 32) | (Float.floatToRawIntBits(textState.getHeight() - (paddingDp * 2.0f)) & 4294967295L);
            // Scale the stored path points from their original size to the padded bounds.
            float scaleX = Float.intBitsToFloat((int) (packedBounds >> 32)) / size.getWidth();
            // Example: width 200 and padding 10 give 180, and a stored width of 90 gives scaleX 2.
            float scaleY = Float.intBitsToFloat((int) (packedBounds & 4294967295L)) / size.getHeight();
            ArrayList points = new ArrayList(IterableUtil.sizeOf(list));
            Iterator pointIterator = list.iterator();
            while (pointIterator.hasNext()) {
                Point point = (Point) pointIterator.next();
                points.add(new Point(point.getX() * scaleX, point.getY() * scaleY));
            }
            // Build the path from cubic segments, then close the leftover points with a line or a quad.
            PathWrapper pathBuilder = CanvasFactory.create();
            Path path = pathBuilder.path;
            // Only the first point list is used; the path starts at its first point.
            pathBuilder.moveTo(((Point) CollectionsKt.G(points)).getX(), ((Point) CollectionsKt.G(points)).getY());
            // Cubic segments start at index 1 in steps of 3; 8 points give indices 1 and 4,
            // covering points 1 to 3 and 4 to 6.
            kotlin.ranges.a progression = MathUtil.step(3, MathUtil.rangeTo(1, points.size() - 3));
            int index = progression.d;
            int last = progression.e;
            int step = progression.i;
            // An empty progression, as with fewer than 4 points, adds no cubic.
            if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                while (true) {
                    Point control1 = (Point) points.get(index);
                    Point control2 = (Point) points.get(index + 1);
                    Point end = (Point) points.get(index + 2);
                    path.cubicTo(control1.getX(), control1.getY(), control2.getX(), control2.getY(), end.getX(), end.getY());
                    if (index == last) {
                        break;
                    } else {
                        index += step;
                    }
                }
            }
            int segmentEnd = points.size() - 1;
            // Example: 8 points give 7 % 3 = 1, a line from point 6 to point 7; 2 points give a
            // single line; a remainder of 2 adds a quad through the second-to-last point.
            if (segmentEnd % 3 == 1) {
                Point lastPoint = (Point) CollectionsKt.O(points);
                pathBuilder.lineTo(lastPoint.getX(), lastPoint.getY());
            } else if (segmentEnd % 3 == 2) {
                Point control = (Point) points.get(points.size() - 2);
                Point lastPoint = (Point) CollectionsKt.O(points);
                path.quadTo(control.getX(), control.getY(), lastPoint.getX(), lastPoint.getY());
            }
            PathMeasure pathMeasure = new PathMeasure(path, false);
            float length = pathMeasure.getLength();
            // Trim or repeat the text so that it fills the path length.
            String fitted = kotlin.text.c.m(str, "\n", " ");
            float textWidth = textPaint.measureText(fitted);
            // Too-long text loses its last characters until it fits. Shorter text has its own
            // characters appended in turn, wrapping around, so "ab" grows to "aba", "abab" until
            // it reaches the length. The length check stops both loops on empty text.
            if (textWidth > length) {
                while (textWidth > length && fitted.length() > 0) {
                    fitted = fitted.substring(0, fitted.length() - 1);
                    textWidth = textPaint.measureText(fitted);
                }
            } else {
                String repeated = fitted;
                int charIndex = 0;
                while (textWidth < length && fitted.length() > 0) {
                    StringBuilder sb = new StringBuilder(repeated);
                    sb.append(fitted.charAt(charIndex));
                    repeated = sb.toString();
                    if (charIndex >= fitted.length() - 1) {
                        charIndex = 0;
                    } else {
                        charIndex++;
                    }
                    textWidth = textPaint.measureText(repeated);
                }
                fitted = repeated;
            }
            float offset = renderStyle.paddingDp;
            // Both the distance along the path and the offset from it are paddingDp.
            androidCanvas.canvas.drawTextOnPath(fitted, path, offset, offset, textPaint);
        }
        renderCanvas.restore();
        // The dashed outline takes precedence; the handle decoration is drawn only when drawStroke
        // is false.
        if (this.drawStroke) {
            ((CanvasTransform) scope.getDrawContext().transform).translate(inset, inset);
            // The inset translation applied just before this is undone in finally, even if drawing
            // throws.
            try {
                // Dash and gap are both scope.toPx(2.0f) long.
                float dashLength = scope.toPx(2.0f);
                DashEffect dashEffect = PathEffects.dash(new float[]{dashLength, dashLength});
                long color = ColorHolder.color;
                long packedSize = ((long) Float.floatToRawIntBits(textState.getWidth()) << 32) | (Float.floatToRawIntBits(textState.getHeight()) & 4294967295L);
                // The same corner radius goes into both halves of the packed value.
                long packedRadius = ((long) Float.floatToRawIntBits(cornerRadius) << 32) | (Float.floatToRawIntBits(cornerRadius) & 4294967295L);
                RenderScope.drawRectStroke(scope, color, 0L, packedSize, packedRadius, new StrokeStyle(dashLength, 0.0f, 0, 0, dashEffect, 14), 226);
            } finally {
                CanvasTransform transform = (CanvasTransform) scope.getDrawContext().transform;
                transform.translate(-inset, -inset);
            }
        } else if (this.drawHandles) {
            ((CanvasTransform) scope.getDrawContext().transform).translate(inset, inset);
            try {
                long color = ColorHolder.color;
                RenderScope.drawRectStroke(scope, color, 0L,
                        ((long) Float.floatToRawIntBits(textState.getWidth()) << 32) | (Float.floatToRawIntBits(textState.getHeight()) & 4294967295L),
                        ((long) Float.floatToRawIntBits(cornerRadius) << 32) | (Float.floatToRawIntBits(cornerRadius) & 4294967295L),
                        new StrokeStyle(scope.toPx(1.0f), 0.0f, 0, 0, null, 30), 226);
                float handleRadius = scope.toPx(2.0f);
                // The four dots sit at the midpoints of the top, right, bottom and left edges.
                RenderScope.drawCircleAt(scope, color, handleRadius, ((long) Float.floatToRawIntBits(textState.getWidth() / 2.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), null, 120);
                RenderScope.drawCircleAt(scope, color, handleRadius, ((long) Float.floatToRawIntBits(textState.getWidth()) << 32) | (Float.floatToRawIntBits(textState.getHeight() / 2.0f) & 4294967295L), null, 120);
                RenderScope.drawCircleAt(scope, color, handleRadius, ((long) Float.floatToRawIntBits(textState.getWidth() / 2.0f) << 32) | (Float.floatToRawIntBits(textState.getHeight()) & 4294967295L), null, 120);
                RenderScope.drawCircleAt(scope, color, handleRadius, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(textState.getHeight() / 2.0f) & 4294967295L), null, 120);
            } finally {
                CanvasTransform transform = (CanvasTransform) scope.getDrawContext().transform;
                transform.translate(-inset, -inset);
            }
            // The handle images are drawn after the translation is undone, so their offsets do not
            // include the inset.
            FloatOffset startOffset = renderStyle.startOffset;
            RenderScope.drawImage$default(scope, this.startHandle, ((long) Float.floatToRawIntBits(startOffset.x) << 32) | (Float.floatToRawIntBits(startOffset.y) & 4294967295L), 0.0f, null, 0, 60);
            FloatOffset endOffset = renderStyle.endOffset;
            RenderScope.drawImage$default(scope, this.endHandle, ((long) Float.floatToRawIntBits(endOffset.x) << 32) | (Float.floatToRawIntBits(endOffset.y) & 4294967295L), 0.0f, null, 0, 60);
        }
        return Unit.INSTANCE;
    }
}

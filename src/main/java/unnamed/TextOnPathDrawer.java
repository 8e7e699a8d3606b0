/*
 * Draws one editable text box: a rounded background, then the text either bent along a drawn path
 * or as aligned lines, then selection decorations. The canvas is shifted by insets.offset for the
 * box and restored afterward, and the outlines shift the draw transform by the same amount and
 * undo it in finally. With a path, the points are scaled into the padded box and joined into cubic
 * segments that end with a line or a quad. The text is then trimmed or repeated to match the path
 * length. Highlighted gives a dashed outline; otherwise, shadowed gives a solid outline, edge dots
 * and two handle markers.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextPaint;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;

import com.dalsaren.worldroid.ui.diy.entity.Point;
import com.dalsaren.worldroid.ui.diy.entity.Size;
import com.dalsaren.worldroid.ui.diy.entity.TextPathData;
import com.dalsaren.worldroid.ui.diy.entity.TextState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

public final class TextOnPathDrawer implements Function1 {
    public final boolean highlighted;
    public final TextBoxStyle insets;
    public final boolean shadowed;
    public final ImageBitmap startMarker;
    public final ImageBitmap endMarker;
    public final TextState textState;
    public final Paint backgroundPaint;
    public final TextPaint textPaint;
    public final String text;

    public TextOnPathDrawer(boolean highlighted, TextBoxStyle insets, boolean shadowed, ImageBitmap startMarker, ImageBitmap endMarker, TextState textState, Paint paint, TextPaint textPaint, String text) {
        this.highlighted = highlighted;
        this.insets = insets;
        this.shadowed = shadowed;
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        this.textState = textState;
        this.backgroundPaint = paint;
        this.textPaint = textPaint;
        this.text = text;
    }

    @Override
    public Object invoke(Object arg) {
        DrawScope scope = (DrawScope) arg;
        scope.getClass();
        androidx.compose.ui.graphics.Canvas contextReference = scope.getDrawContext().getCanvas();
        // Paired with restore after the text, so the shift below does not reach the outline
        // drawing.
        contextReference.save();
        TextBoxStyle insets = this.insets;
        float offset = insets.offset;
        float cornerRadius = insets.cornerRadius;
        float padding = insets.padding;
        contextReference.translate(offset, offset);
        Canvas defaultCanvas = AndroidCanvasHolder.canvas;
        AndroidCanvasWrapper canvasWrapper = new AndroidCanvasWrapper(contextReference);
        // The canvas must be an AndroidCanvasWrapper; any other implementation throws
        // ClassCastException here.
        Canvas canvas = canvasWrapper.nativeCanvas;
        TextState textState = this.textState;
        float boxWidth = textState.getWidth();
        float boxHeight = textState.getHeight();
        float boxRadius = insets.cornerRadius;
        // Drawn at the shifted origin, so an offset of 8 puts the box from (8, 8) to (8 + width, 8
        // + height) in scope coordinates.
        canvas.drawRoundRect(0.0F, 0.0F, boxWidth, boxHeight, boxRadius, boxRadius, this.backgroundPaint);
        TextPathData pathData = textState.getPathData();
        TextPaint textPaint = this.textPaint;
        String s = this.text;
        // Only the first sub-path is used. A null or empty path list falls through to plain lines.
        if (pathData != null && !pathData.getPath().isEmpty()) {
            // Left alignment makes the text start at the path start, plus the offset given to
            // drawTextOnPath.
            textPaint.setTextAlign(Paint.Align.LEFT);
            List<Point> points = (List) pathData.getPath().get(0);
            Size pathSize = pathData.getSize();
            float w = textState.getWidth();
            float doublePadding = padding * 2.0F;
            float h = textState.getHeight() - doublePadding;
            // The target width and height are packed into one long, width in the high half and
            // height in the low half, and unpacked again unchanged.
            long widthBits = Float.floatToRawIntBits(w - doublePadding);
            long encoded = Float.floatToRawIntBits(h) & 0xffffffffL | widthBits << 32;
            points.getClass();
            pathSize.getClass();
            // Example: a 200 by 100 box with padding 10 and a path size of 90 by 40 gives xScale
            // 180 / 90 = 2 and yScale 80 / 40 = 2. A zero path dimension gives an infinite or NaN
            // scale.
            float xScale = Float.intBitsToFloat((int) (encoded >> 32)) / pathSize.getWidth();
            float yScale = Float.intBitsToFloat((int) (encoded & 0xffffffffL)) / pathSize.getHeight();
            Iterable<Point> scaled = (Iterable) points;
            ArrayList scaledPoints = new ArrayList<>(CollectionSizeHelper.sizeOf(scaled));
            for (Point point : scaled) {
                scaledPoints.add(new Point(point.getX() * xScale, point.getY() * yScale));
            }

            AndroidPath path1 = (AndroidPath) AndroidPath_androidKt.Path();
            Path path = path1.getInternalPath();
            // An empty point list makes first throw NoSuchElementException.
            path1.moveTo(((Point) CollectionsKt.first(scaledPoints)).getX(), ((Point) CollectionsKt.first(scaledPoints)).getY());
            // Start indices run 1, 4, 7 and so on, each beginning a triple of control, control and
            // end point. The range stops at size - 3 so every triple fits; seven points give
            // starts 1 and 4, covering points 1 to 6.
            IntProgression progression = MathUtils.step(3, MathUtils.until(1, scaledPoints.size() - 2));
            int first = progression.getFirst();
            int last = progression.getLast();
            int stepSize = progression.getStep();
            // Skips the loop when the progression is empty, as happens with fewer than four
            // points.
            if (stepSize > 0 && first <= last || stepSize < 0 && last <= first) {
                while (true) {
                    Point control1 = (Point) scaledPoints.get(first);
                    Point control2 = (Point) scaledPoints.get(first + 1);
                    Point end = (Point) scaledPoints.get(first + 2);
                    path.cubicTo(control1.getX(), control1.getY(), control2.getX(), control2.getY(), end.getX(), end.getY());
                    // The progression's last value is a reachable start, so the loop stops exactly
                    // on it.
                    if (first == last) {
                        break;
                    }

                    first += stepSize;
                }
            }

            // Points left over after the cubic segments end the path with a line or a quad.
            int remainder = (scaledPoints.size() - 1) % 3;
            // Remainder 1 adds a straight line to the last point, remainder 2 adds a quadratic
            // ending there, and remainder 0 adds nothing because the cubics already reach it. Five
            // points give one cubic to point 3 and then a line to point 4; three points give no
            // cubic, only a quadratic.
            if (remainder != 1) {
                if (remainder == 2) {
                    Point control = (Point) SizeCompanionKt.fromEnd(2, scaledPoints);
                    Point end = (Point) CollectionsKt.last(scaledPoints);
                    path.quadTo(control.getX(), control.getY(), end.getX(), end.getY());
                }
            } else {
                Point end = (Point) CollectionsKt.last(scaledPoints);
                path1.lineTo(end.getX(), end.getY());
            }

            // false measures the open path, without a closing segment back to the start.
            float pathLength = new PathMeasure(path, false).getLength();
            String v = StringsKt.replace(s, "\n", " ", false);
            float textLen = textPaint.measureText(v);
            // Text wider than the path loses one character from the end per pass, and the loop
            // stops at the empty string.
            if (textLen > pathLength) {
                // Trim the text until it fits the path.
                for (; textLen > pathLength && v.length() > 0; v = HashCombiner.dropLast(1, 0, v), textLen = textPaint.measureText(v)) {
                }
            } else {
                // Repeat the text until it covers the whole path.
                int charIndex = 0;
                // Characters of v are appended cyclically, so "ab" grows to "aba", then "abab",
                // until its width reaches the path length. The last character may overshoot the
                // path.
                String repeated = v;
                for (; textLen < pathLength && v.length() > 0; textLen = textPaint.measureText(repeated)) {
                    char charAt = v.charAt(charIndex);
                    repeated = new StringBuilder(repeated).append(charAt).toString();
                    // Wraps charIndex back to 0 after the last character of v.
                    if (charIndex >= v.length() - 1) {
                        charIndex = 0;
                    } else {
                        charIndex++;
                    }
                }
                v = repeated;
            }

            float startOffset;
            // The same padding serves as both the distance along the path and the distance from
            // it.
            canvasWrapper.nativeCanvas.drawTextOnPath(v, path, startOffset = insets.padding, startOffset, textPaint);
        } else {
            // Without a path, the text is drawn line by line using the state's alignment.
            textPaint.setTextAlign(textState.getTextAlign());
            List lines = StringsKt.split(s, new String[]{"\n"}, false, 0);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float bottom = fm.bottom;
            float top = fm.top;
            // Example: top -20, bottom 5 and padding 10 give a line height of 25 and a first
            // baseline at 30, so the first glyph box starts at the padding. Each later baseline
            // adds lineHeight plus the line spacing.
            float lineHeight = bottom - top;
            float y = -top + padding;
            Paint.Align align = textState.getTextAlign();
            // From here on padding holds the x position of the text.
            switch (align) {
                case CENTER:
                    padding = textState.getWidth() / 2.0F;
                    break;
                case RIGHT:
                    padding = textState.getWidth() - padding;
                    break;
                default:
                    break;
            }

            for (String line : (List<String>) lines) {
                canvasWrapper.nativeCanvas.drawText(line, padding, y, textPaint);
                y += textState.getLineSpacing() + lineHeight;
            }
        }

        // Undoes the canvas shift; the outlines shift the draw transform themselves.
        contextReference.restore();
        // highlighted takes precedence, and shadowed is only checked when highlighted is false.
        if (this.highlighted) {
            scope.getDrawContext().getTransform().translate(offset, offset);
            try {
                float outlineWidth = DrawingScope.toPx(scope, 2.0F);
                // The dash's on and off lengths are both 2 converted to pixels, matching the
                // stroke width.
                PathEffect dashEffect = PathEffects.dash(new float[]{outlineWidth, outlineWidth});
                long color = ColorConstants.OUTLINE;
                float width = textState.getWidth();
                float height = textState.getHeight();
                long widthBits = Float.floatToRawIntBits(width);
                // size packs width in the high half and height in the low half, and the corner
                // radius uses the same value for x and y.
                long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                long radiusBits = Float.floatToRawIntBits(cornerRadius);
                DrawingScope.drawRoundRect(scope, color, 0L, size, Float.floatToRawIntBits(cornerRadius) & 0xffffffffL | radiusBits << 32,
                        Strokes.of(outlineWidth, 0.0F, 0, 0, dashEffect, 14), 226);
            } finally {
                // Undoes the shift even if drawing throws, so later drawing in the scope is not
                // offset.
                DrawTransform transform = scope.getDrawContext().getTransform();
                float back = -offset;
                transform.translate(back, back);
            }
        } else if (this.shadowed) {
            scope.getDrawContext().getTransform().translate(offset, offset);
            try {
                long color = ColorConstants.OUTLINE;
                float width = textState.getWidth();
                float height = textState.getHeight();
                // The solid outline uses a 1-unit stroke converted to pixels, with the box's size
                // and corner radius.
                DrawingScope.drawRoundRect(scope, color, 0L,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL,
                        Strokes.of(DrawingScope.toPx(scope, 1.0F), 0.0F, 0, 0, null, 30), 226);
                // Four dots sit at the midpoints of the top, right, bottom and left edges, all
                // sized by 2 converted to pixels.
                float strokeWidth = DrawingScope.toPx(scope, 2.0F);
                DrawingScope.drawCircle(scope, color, strokeWidth,
                        (long) Float.floatToRawIntBits(textState.getWidth() / 2.0F) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL, null, 120);
                float rightX = textState.getWidth();
                float middleY = textState.getHeight() / 2.0F;
                long rightBits = Float.floatToRawIntBits(rightX);
                DrawingScope.drawCircle(scope, color, strokeWidth, Float.floatToRawIntBits(middleY) & 0xffffffffL | rightBits << 32, null, 120);
                float centerX = textState.getWidth() / 2.0F;
                float bottomY = textState.getHeight();
                long centerBits = Float.floatToRawIntBits(centerX);
                DrawingScope.drawCircle(scope, color, strokeWidth, Float.floatToRawIntBits(bottomY) & 0xffffffffL | centerBits << 32, null, 120);
                float leftMiddleY = textState.getHeight() / 2.0F;
                DrawingScope.drawCircle(scope, color, strokeWidth,
                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(leftMiddleY) & 0xffffffffL, null,
                        120);
            } finally {
                DrawTransform transform = scope.getDrawContext().getTransform();
                float back = -offset;
                transform.translate(back, back);
            }

            // The markers are drawn after the shift is undone, so the handle offsets are in the
            // scope's own coordinates, not the box's.
            OffsetPoint so = insets.startHandleOffset;
            float lx = so.x;
            float ly = so.y;
            // x goes in the high 32 bits and y in the low 32 bits, as with the other packed
            // offsets.
            long encodedStartOffset = (long) Float.floatToRawIntBits(lx) << 32 | Float.floatToRawIntBits(ly) & 0xffffffffL;
            DrawingScope.drawImage(scope, this.startMarker, encodedStartOffset, 0.0F, null, 0, 60);

            OffsetPoint offset2 = insets.endHandleOffset;
            float ex = offset2.x;
            float ey = offset2.y;
            long encodedEndOffset = (long) Float.floatToRawIntBits(ex) << 32 | Float.floatToRawIntBits(ey) & 0xffffffffL;
            DrawingScope.drawImage(scope, this.endMarker, encodedEndOffset, 0.0F, null, 0, 60);
        }

        return Unit.INSTANCE;
    }
}

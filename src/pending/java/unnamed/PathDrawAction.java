/*
 * Compose DrawScope callback that draws one of four stroked shapes, chosen by id: a horizontal
 * line, a circle (ids 1 and 2 draw the same) or a rounded frame with four dots. The stored float
 * is converted to pixels with toPx, and the stored long is passed first to every draw call. Points
 * are packed into a long with the x float bits in the high 32 bits and the y bits in the low 32,
 * matching how getSize() is unpacked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class PathDrawAction implements Function1
{
	public final int id;
	public final float size;
	public final long offset;

	public PathDrawAction(float size, long offset, int id)
	{
		this.id = id;
		this.size = size;
		this.offset = offset;
	}

	@Override
	public final Object invoke(Object query)
	{
		int mode = this.id;
		float size = this.size;
		switch (mode) {
			case 0:
				DrawScope shader = (DrawScope) query;
				float strokeWidth = shader.toPx(size);
				float startY = shader.toPx(size) / 2.0F;
				// Starting at x 0 and y half the stroke width keeps the line's top edge at the
				// top. If size is 4 px, the line runs from (0, 2) to (width, 2).
				long start = (long) Float.floatToRawIntBits(0.0F) << 32 | 4294967295L & (long) Float.floatToRawIntBits(startY);
				// The high 32 bits of getSize() hold the width as float bits.
				float endX = Float.intBitsToFloat((int) (shader.getSize() >> 32));
				float endY = shader.toPx(size) / 2.0F;
				long end = (long) Float.floatToRawIntBits(endX) << 32 | 4294967295L & (long) Float.floatToRawIntBits(endY);
				DrawScope.drawLine(shader, this.offset, start, end, strokeWidth, null, 496);
				return Unit.INSTANCE;
			case 1:
				DrawScope circleScope = (DrawScope) query;
				circleScope.getClass();
				// Subtracting half the stroke keeps the stroke inside the bounds. On a 100 x 80
				// canvas with an 8 px stroke, radius = 40 - 4 = 36, so the outer edge reaches 40.
				float position = ShaderSize.minDimension(circleScope.getSize()) / 2.0F - circleScope.toPx(size) / 2.0F;
				StrokeStyle style = new StrokeStyle(circleScope.toPx(size), 0.0F, 0, 0, null, 30);
				DrawScope.drawCircle(circleScope, this.offset, position, 0, style, 108);
				return Unit.INSTANCE;
			case 2:
				DrawScope ringScope = (DrawScope) query;
				ringScope.getClass();
				float radius = ShaderSize.minDimension(ringScope.getSize()) / 2.0F - ringScope.toPx(size) / 2.0F;
				StrokeStyle ringStyle = new StrokeStyle(ringScope.toPx(size), 0.0F, 0, 0, null, 30);
				DrawScope.drawCircle(ringScope, this.offset, radius, 0, ringStyle, 108);
				return Unit.INSTANCE;
			default:
				DrawScope frameScope = (DrawScope) query;
				frameScope.getClass();
				float inset = frameScope.toPx(size);
				// The frame's top-left is (inset, inset), with inset being size in pixels.
				long topLeft = (long) Float.floatToRawIntBits(inset) << 32 | 4294967295L & (long) Float.floatToRawIntBits(inset);
				float cornerSize = frameScope.toPx(6.0F);
				// Both halves hold the same value, so the corners have equal x and y radii of 6
				// converted to pixels.
				long cornerRadius = 4294967295L & (long) Float.floatToRawIntBits(cornerSize) | (long) Float.floatToRawIntBits(cornerSize) << 32;
				// The frame outline is a 1-unit stroke converted to pixels.
				StrokeStyle frameStyle = new StrokeStyle(frameScope.toPx(1.0F), 0.0F, 0, 0, null, 30);
				DrawScope.drawRoundRect(frameScope, this.offset, topLeft, 0, cornerRadius, frameStyle, 228);
				long offset = this.offset;
				int topCenterX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (frameScope.getSize() >> 32)) / 2.0F);
				// The dot centers are (w/2, inset), (w/2, h - inset), (inset, h/2) and (w - inset,
				// h/2), each with radius inset. On a 100 x 80 canvas with inset 4, the top dot is
				// at (50, 4).
				long topCenter = (long) Float.floatToRawIntBits(inset) & 4294967295L | (long) topCenterX << 32;
				DrawScope target = frameScope;
				DrawScope.drawCircle(target, offset, inset, topCenter, null, 120);
				int bottomCenterX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (frameScope.getSize() >> 32)) / 2.0F);
				// The low 32 bits of getSize() hold the height as float bits.
				int bottomCenterY = Float.floatToRawIntBits(Float.intBitsToFloat((int) (frameScope.getSize() & 4294967295L)) - inset);
				long bottomCenter = (long) bottomCenterY & 4294967295L | (long) bottomCenterX << 32;
				DrawScope.drawCircle(target, offset, inset, bottomCenter, null, 120);
				int leftCenterY = Float.floatToRawIntBits(Float.intBitsToFloat((int) (frameScope.getSize() & 4294967295L)) / 2.0F);
				long leftCenter = (long) Float.floatToRawIntBits(inset) << 32 | (long) leftCenterY & 4294967295L;
				DrawScope.drawCircle(target, offset, inset, leftCenter, null, 120);
				int rightCenterX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (frameScope.getSize() >> 32)) - inset);
				int rightCenterY = Float.floatToRawIntBits(Float.intBitsToFloat((int) (frameScope.getSize() & 4294967295L)) / 2.0F);
				long rightCenter = (long) rightCenterY & 4294967295L | (long) rightCenterX << 32;
				DrawScope.drawCircle(target, offset, inset, rightCenter, null, 120);
				return Unit.INSTANCE;
		}
	}

	/**
	 * Sets the same fields as the first constructor; only the order of the parameters differs.
	 */
	public PathDrawAction(long offset, float size, int id)
	{
		this.id = id;
		this.offset = offset;
		this.size = size;
	}
}

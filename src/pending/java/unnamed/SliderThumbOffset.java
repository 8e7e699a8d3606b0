/*
 * Places a popup above a slider thumb. The thumb's x is the track's window x plus the value's
 * fraction of the range times the track width, and the popup is centred on that x and kept inside
 * the window.
 */
package unnamed;

public final class SliderThumbOffset implements PositionProvider {
	public final Coordinates track;
	public final FloatRange range;
	public final float value;
	public final int padding;

	public SliderThumbOffset(Coordinates track, FloatRange range, float value, int padding) {
		this.track = track;
		this.range = range;
		this.value = value;
		this.padding = padding;
	}

	@Override
	public final long calculatePosition(Bounds anchorBounds, long windowSize, Direction layoutDirection, long popupSize) {
		Coordinates coordinates = this.track;
		long position = coordinates.localToWindow(0L);
		float trackWidth = (int) (coordinates.getSize() >> 32);
		FloatRangeImpl bounds = (FloatRangeImpl) this.range;
		float end = bounds.end;
		float start = bounds.start;
		float rangeSize = end - start;
		// For a range of 0..10, value 5 and width 200, the offset is 100; an empty or inverted
		// range gives 0.
		float progressOffset = (rangeSize > 0.0f ? (MathUtil.clamp(this.value, start, end) - start) / rangeSize : 0.0f) * trackWidth;
		float centeredPosition = Float.intBitsToFloat((int) (position >>
				32)) + progressOffset;
		int popupWidth = (int) (popupSize >> 32);
		int horizontalOffset = MathUtil.clampInt(
				Rounding.round(centeredPosition - popupWidth / 2.0f),
				0, (int) (windowSize >> 32) - popupWidth);
		float positionY = Float.intBitsToFloat((int) (position & 4294967295L));
		// Packs x into the high 32 bits and y into the low 32; y is the track's top minus the
		// popup height minus the padding.
		return (((long) horizontalOffset) << 32) | (4294967295L & Rounding.round((positionY - ((int) (popupSize &
				4294967295L))) - this.padding));
	}
}

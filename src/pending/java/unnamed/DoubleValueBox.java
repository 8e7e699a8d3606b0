/*
 * Holds a primitive double behind ValueBox and boxes it as a Double when read. Equality uses
 * Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches Double.hashCode.
 */
package unnamed;

public final class DoubleValueBox extends ValueBox {
	public final double value;

	public DoubleValueBox(double value) {
		this.value = value;
	}

	@Override
	public final Object getValue() {
		return Double.valueOf(this.value);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DoubleValueBox)) {
			return false;
		}
		return Double.compare(this.value, ((DoubleValueBox) other).value) == 0;
	}

	@Override
	public final int hashCode() {
		return Double.hashCode(this.value);
	}
}

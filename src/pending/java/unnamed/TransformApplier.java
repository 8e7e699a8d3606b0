/*
 * Function whose mode selects its behavior: mode 0 maps an axis ordinal to a scale value derived
 * from the config's zoom, and any other mode copies the config's pivot, packed translation and
 * rotation onto a transform.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransformApplier implements Function1 {
	public final TransformConfig config;
	public final int mode;

	public TransformApplier(final TransformConfig config, final int mode) {
		super();
		this.mode = mode;
		this.config = config;
	}

	@Override
	public final Object invoke(final Object arg) {
		Object result;
		switch (this.mode) {
			case 0: {
				final Axis axis = (Axis)arg;
				final int i = axis.ordinal();
				final float value;
				if (i == 0) {
					value = 1.0F;
				} else if (i == 1) {
					value = MathUtils.clamp(3.0F, 1.0F, this.config.zoom);
				} else {
					if (i != 2) {
						ErrorLogger.logError();
						return null;
					}

					final float zoom = this.config.zoom;
					// Ordinal 2 yields the larger of zoom and 5, so zoom 3 gives 5 and zoom 8
					// gives 8.
					if (5.0F < zoom) {
						value = zoom;
					} else {
						value = 5.0F;
					}
				}

				result = value;
				break;
			}
			default: {
				final Transform layers = (Transform)arg;
				final float pivot = this.config.getPivot();
				layers.setPivotX(pivot);
				layers.setPivotY(pivot);
				final long data = this.config.getTranslation();
				// The long packs two float bit patterns: the high 32 bits hold X and the low 32
				// bits hold Y.
				final float offsetX = Float.intBitsToFloat((int)(data >> 32));
				final float offsetY = Float.intBitsToFloat((int)(data & 4294967295L));
				layers.setTranslateX(offsetX);
				layers.setTranslateY(offsetY);
				layers.setRotation(this.config.getRotation());
				result = Unit.INSTANCE;
			}
		}

		return result;
	}
}

/*
 * Builds a lookup array sized by StringFormat.valuesOf(10), setting slots 7, 6, 5 and 8 to 1
 * through 4; all other slots stay 0.
 */
package unnamed;

public abstract class ReplacementMap {
	public static final int[] ordinalMap;

	static {
		int[] map = new int[StringFormat.valuesOf(10).length];
		try {
			map[7] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[6] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[5] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[8] = 4;
		} catch (NoSuchFieldError e) {
		}
		ordinalMap = map;
	}
}

/*
 * Builds, once at class load, a static IntKeyMap of converters between the primary and secondary
 * spaces, each keyed by two space ids combined with a 6-bit shift.
 */
package unnamed;

public abstract class LayoutTable
{
	public static final IntKeyMap table;

	static {
		Space first  = Spaces.primary;
		int firstCode = first.id;
		IdentityConverter firstToFirst = new IdentityConverter(first, first, 1);
		int secondCode = first.id;

		Space second = Spaces.secondary;
		// secondCode holds first.id, so this key is first.id | second.id << 6.
		int firstToSecondKey = secondCode | second.id << 6;
		SpaceConverter firstToSecond = new SpaceConverter(first, second, 0);

		// This key is first.id << 6 | second.id, with the shift on the other id.
		int secondToFirstKey = secondCode << 6 | second.id;
		SpaceConverter secondToFirst = new SpaceConverter(second, first, 0);

		IntKeyMap defaults = IntKeyMaps.defaultMap;
		IntKeyMap map = new IntKeyMap();

		map.put(firstCode | firstCode << 6, firstToFirst);
		map.put(firstToSecondKey, firstToSecond);
		map.put(secondToFirstKey, secondToFirst);
		table = map;
	}
}

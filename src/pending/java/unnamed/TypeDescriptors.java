/*
 * Holds a fixed set of converter descriptors built once in the static initializer, plus a helper
 * that resolves a value or falls back to Boolean.FALSE. Two shapes are built. ConverterHolder
 * instances take an int, a reader, a writer and a flag. ConverterEntry instances take only a
 * reader and a writer. The class is abstract and has only static members, so callers read the
 * fields directly rather than creating instances.
 */
package unnamed;

public abstract class TypeDescriptors {
    /**
     * Each ConverterHolder field is a static final assigned once in the static block below; none
     * may be reassigned, and leaving one unassigned stops compilation.
     */
    public static final ConverterHolder descriptor01;
    public static final ConverterHolder descriptor02;
    public static final ConverterHolder descriptor03;
    public static final ConverterHolder descriptor04;
    public static final ConverterHolder descriptor05;
    public static final ConverterHolder descriptor06;
    public static final ConverterHolder descriptor07;
    public static final ConverterHolder descriptor08;
    public static final ConverterHolder descriptor09;
    public static final ConverterHolder descriptor10;
    public static final ConverterHolder descriptor11;
    public static final ConverterHolder descriptor12;
    public static final ConverterHolder descriptor13;
    public static final ConverterHolder descriptor14;
    public static final ConverterHolder descriptor15;
    /**
     * Declared in the same interleaved order in which the static block assigns them.
     */
    public static final ConverterEntry pair01;
    public static final ConverterEntry pair02;
    public static final ConverterEntry pair03;
    public static final ConverterEntry pair04;
    public static final ConverterHolder descriptor16;
    public static final ConverterHolder descriptor17;
    public static final ConverterEntry pair05;
    public static final ConverterEntry pair06;
    public static final ConverterEntry pair07;
    public static final ConverterHolder descriptor18;
    public static final ConverterHolder descriptor19;
    public static final ConverterHolder descriptor20;
    public static final ConverterEntry pair08;
    public static final ConverterEntry pair09;
    public static final ConverterEntry pair10;

    /**
     * Returns the resolver's result for a non-null value, or Boolean.FALSE otherwise, and never
     * calls the resolver for null. Example: null gives FALSE at once, a value whose resolve
     * returns null also gives FALSE, and a non-null result is returned as is. A caller cannot tell
     * a resolved Boolean.FALSE from a failed lookup.
     */
    public static final Object resolveOrFalse(Object value, Resolver resolver, ResolveScope resolveScope) {
        if (value != null) {
            Object resolved = resolver.resolve(resolveScope, value);
            if (resolved != null) {
                return resolved;
            }
        }
        return Boolean.FALSE;
    }

    static {
        // Each holder built here receives 21 as its first argument and false as its last; only the
        // reader and writer differ.
        new ConverterHolder(21, new ConverterReader(0), new ConverterWriter(7), false);
        descriptor01 = new ConverterHolder(21, new ConverterReader(7), new ConverterWriter(19), false);
        // Some writers from here on are ExtraConverterWriter instances, whose indices 0 to 6 are
        // numbered apart from ConverterWriter's.
        descriptor02 = new ConverterHolder(21, new ConverterReader(19), new ExtraConverterWriter(1), false);
        descriptor03 = new ConverterHolder(21, new ConverterReader(26), new ExtraConverterWriter(3), false);
        descriptor04 = new ConverterHolder(21, new ConverterReader(28), new ExtraConverterWriter(4), false);
        descriptor05 = new ConverterHolder(21, new ConverterReader(5), new ConverterWriter(16), false);
        descriptor06 = new ConverterHolder(21, new ConverterReader(16), new ConverterWriter(27), false);
        descriptor07 = new ConverterHolder(21, new ConverterReader(27), new ExtraConverterWriter(5), false);
        descriptor08 = new ConverterHolder(21, new ConverterReader(29), new ExtraConverterWriter(6), false);
        // The only holder whose reader is a PlainConverterReader rather than a ConverterReader.
        descriptor09 = new ConverterHolder(21, new PlainConverterReader(0, (byte) 0), new ConverterWriter(6), false);
        descriptor10 = new ConverterHolder(21, new ConverterReader(1), new ConverterWriter(8), false);
        descriptor11 = new ConverterHolder(21, new ConverterReader(2), new ConverterWriter(9), false);
        descriptor12 = new ConverterHolder(21, new ConverterReader(3), new ConverterWriter(10), false);
        descriptor13 = new ConverterHolder(21, new ConverterReader(4), new ConverterWriter(11), false);
        descriptor14 = new ConverterHolder(21, new ConverterReader(6), new ConverterWriter(12), false);
        new ConverterHolder(21, new ConverterReader(8), new ConverterWriter(13), false);
        descriptor15 = new ConverterHolder(21, new ConverterReader(9), new ConverterWriter(14), false);
        // pair01 uses the DefaultReader.DEFAULT and DefaultWriter.DEFAULT instances instead of new
        // ones, so the same objects are shared wherever DEFAULT is used.
        DefaultReader defaultReader = DefaultReader.DEFAULT;
        DefaultWriter defaultWriter = DefaultWriter.DEFAULT;
        pair01 = new ConverterEntry(defaultReader, defaultWriter);
        pair02 = new ConverterEntry(new ConverterReader(10), new ConverterWriter(15));
        pair03 = new ConverterEntry(new ConverterReader(11), new ConverterWriter(17));
        pair04 = new ConverterEntry(new ConverterReader(12), new ConverterWriter(18));
        descriptor16 = new ConverterHolder(21, new ConverterReader(13), new ConverterWriter(20), false);
        descriptor17 = new ConverterHolder(21, new ConverterReader(14), new ConverterWriter(21), false);
        pair05 = new ConverterEntry(new ConverterReader(15), new ConverterWriter(22));
        pair06 = new ConverterEntry(new ConverterReader(17), new ConverterWriter(23));
        pair07 = new ConverterEntry(new ConverterReader(18), new ConverterWriter(24));
        descriptor18 = new ConverterHolder(21, new ConverterReader(20), new ConverterWriter(25), false);
        descriptor19 = new ConverterHolder(21, new ConverterReader(21), new ConverterWriter(26), false);
        descriptor20 = new ConverterHolder(21, new ConverterReader(22), new ConverterWriter(28), false);
        pair08 = new ConverterEntry(new ConverterReader(23), new ConverterWriter(29));
        pair09 = new ConverterEntry(new ConverterReader(24), new ExtraConverterWriter(0));
        pair10 = new ConverterEntry(new ConverterReader(25), new ExtraConverterWriter(2));
    }

}

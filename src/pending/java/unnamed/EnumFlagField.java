/*
 * Decodes an enum-valued bit field. The constructor sizes the field from the number of entries,
 * and extractEnum masks that many bits at bitOffset and returns the entry with a matching id, or
 * null.
 */
package unnamed;

public final class EnumFlagField extends FlagFieldBase {
    public final EnumEntry[] enumEntries;

    public EnumFlagField(int bit, EnumEntry[] enumEntries) {
        super(bit, bitWidthOf(enumEntries), 0, (byte) 0);
        this.enumEntries = enumEntries;
    }

    // Number of bits needed to store the index of any entry
    private static int bitWidthOf(EnumEntry[] enumEntries) {
        if (enumEntries == null) {
            Logger2.reportNull("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
            throw null;
        }
        int length = enumEntries.length;
        int i = 1;
        // The width is the highest set bit of length - 1, plus one: 5 entries give 4, bit 2, width
        // 3, and a single entry gives width 1.
        int i2 = length - 1;
        if (i2 != 0) {
            int i3 = 31;
            while (true) {
                if (i3 < 0) {
                    ErrorReporter.reportEmptyEnum(enumEntries.getClass(), "Empty enum: ");
                    throw null;
                }
                if ((i2 & (1 << i3)) != 0) {
                    i = i3 + 1;
                    break;
                }
                i3--;
            }
        }
        return i;
    }

    @Override
    public final Object extractEnum(int i) {
        // For example, width 3, offset 4 and i = 80 give mask 7 << 4 = 112; then 80 & 112 = 80,
        // and 80 >> 4 = 5.
        int i2 = (1 << this.bitWidth) - 1;
        int i3 = this.bitOffset;
        int i4 = (i & (i2 << i3)) >> i3;
        for (EnumEntry enumEntry : this.enumEntries) {
            if (enumEntry.id() == i4) {
                return enumEntry;
            }
        }
        return null;
    }
}

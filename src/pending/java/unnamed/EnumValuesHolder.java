/*
 * Serialized form of an enum entry list that stores only the enum's class. On deserialization,
 * readResolve rebuilds an EnumEntryList from whatever constants that class declares at that time.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EnumValuesHolder implements Serializable {
    private static final long serialVersionUID = 0;
    @NotNull
    private static final EnumValuesHolderCompanion Companion = new EnumValuesHolderCompanion(null);
    public final Class<? extends Enum<?>> enumClass;

    public EnumValuesHolder(@NotNull Enum<?>[] enumArr) {
        // The array's component type supplies the enum class even when the array is empty. For
        // example, an array of some enum E yields E.class.
        Class<? extends Enum<?>> componentType = (Class<? extends Enum<?>>) enumArr.getClass().getComponentType();
        this.enumClass = componentType;
    }

    private final Object readResolve() {
        Object[] enumConstants = this.enumClass.getEnumConstants();
        return new EnumEntryList((Enum[]) enumConstants);
    }
}

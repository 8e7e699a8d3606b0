/*
 * Immutable set of options built from an OptionsBuilder: the base fields go to BaseOptions, seven
 * booleans are copied, and the two sparse arrays are kept as the same objects the builder holds.
 * DEFAULT is the snapshot of a fresh builder. equals compares the base part, every flag and both
 * sparse arrays, while hashCode covers only the base part and the flags.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;

public final class StateSnapshot extends BaseOptions {

    /**
     * Built at class load from an untouched builder, so its values are whatever OptionsBuilder
     * starts with.
     */
    public static final StateSnapshot DEFAULT = new StateSnapshot(new OptionsBuilder());

    // Radix-36 key strings; the results are not stored.
    static {
        Integer.toString(1000, Character.MAX_RADIX);
        Integer.toString(1001, Character.MAX_RADIX);
        Integer.toString(1002, Character.MAX_RADIX);
        Integer.toString(1003, Character.MAX_RADIX);
        Integer.toString(1004, Character.MAX_RADIX);
        Integer.toString(1005, Character.MAX_RADIX);
        Integer.toString(1006, Character.MAX_RADIX);
        Integer.toString(1007, Character.MAX_RADIX);
        Integer.toString(1008, Character.MAX_RADIX);
        Integer.toString(1009, Character.MAX_RADIX);
        Integer.toString(1010, Character.MAX_RADIX);
        Integer.toString(1011, Character.MAX_RADIX);
        Integer.toString(1012, Character.MAX_RADIX);
        Integer.toString(1013, Character.MAX_RADIX);
        Integer.toString(1014, Character.MAX_RADIX);
        Integer.toString(1015, Character.MAX_RADIX);
        Integer.toString(1016, Character.MAX_RADIX);
        Integer.toString(1017, Character.MAX_RADIX);
        Integer.toString(1018, Character.MAX_RADIX);
    }

    public final boolean flagW;

    public final boolean flagX;

    public final boolean flagY;

    public final boolean flagZ;

    public final boolean flagA;

    public final boolean flagB;

    public final boolean flagC;

    public final SparseArray sparseValues;

    public final SparseBooleanArray sparseFlags;

    public StateSnapshot(OptionsBuilder builder) {
        super(builder);
        this.flagW = builder.flagW;
        this.flagX = builder.flagX;
        this.flagY = builder.flagY;
        this.flagZ = builder.flagZ;
        this.flagA = builder.flagA;
        this.flagB = builder.flagB;
        this.flagC = builder.flagC;
        // These arrays are assigned, not copied, so later changes to the builder's arrays show
        // through this snapshot.
        this.sparseValues = builder.sparseValues;
        this.sparseFlags = builder.sparseFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, so an object of another BaseOptions type never equals a
        // snapshot, even with the same fields.
        if (obj == null || StateSnapshot.class != obj.getClass()) {
            return false;
        }
        StateSnapshot other = (StateSnapshot) obj;
        if (!super.equals(other) || this.flagW != other.flagW || this.flagX != other.flagX || this.flagY != other.flagY || this.flagZ != other.flagZ || this.flagA != other.flagA || this.flagB != other.flagB || this.flagC != other.flagC) {
            return false;
        }

        SparseBooleanArray otherArray = other.sparseFlags;
        SparseBooleanArray sparseArray = sparseFlags;
        int otherLen = otherArray.size();
        // Sizes must match and each key of this array must appear in the other; with equal sizes
        // and unique keys, that makes the two key sets identical.
        if (sparseArray.size() != otherLen) {
            return false;
        } else {
            for (int i = 0; i < otherLen; i++) {
                boolean matches = otherArray.indexOfKey(sparseArray.keyAt(i)) >= 0;
                if (!matches) {
                    return false;
                }
            }
            SparseArray otherValues = other.sparseValues;
            SparseArray indexOfKey = sparseValues;
            otherLen = otherValues.size();

            if (indexOfKey.size() != otherLen) {
                return false;
            } else {
                for (int j = 0; j < otherLen; j++) {
                    int indexOfKey1 = otherValues.indexOfKey(indexOfKey.keyAt(j));
                    if (indexOfKey1 < 0) {
                        return false;
                    } else {
                        // Each value in sparseValues must be a Map keyed by ItemKey, or these
                        // casts throw ClassCastException.
                        Map entrySet = (Map) indexOfKey.valueAt(j);
                        Map superRefMap = (Map) otherValues.valueAt(indexOfKey1);
                        int size2 = entrySet.size();
                        int size3 = superRefMap.size();
                        if (size2 != size3) {
                            return false;
                        }

                        for (Map.Entry<ItemKey, Object> entry : ((Map<ItemKey, Object>) entrySet).entrySet()) {
                            ItemKey key = entry.getKey();
                            // containsKey is checked first because get returns null both for a
                            // missing key and for a key mapped to null; Objects.equals then treats
                            // two nulls as equal.
                            boolean matches = superRefMap.containsKey(key) && Objects.equals(entry.getValue(), superRefMap.get(key));
                            if (!matches) {
                                return false;
                            }
                        }
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Leaving the sparse arrays out keeps the hash consistent with equals, since every field
        // that is hashed is also compared; int overflow from the large multipliers just wraps.
        int result = super.hashCode() + 31;
        result = result * 31 + (flagW ? 1 : 0);
        result = result * 961 + (flagX ? 1 : 0);
        result = result * 961 + (flagY ? 1 : 0);
        result = result * 28629151 + (flagZ ? 1 : 0);
        result = result * 31 + (flagA ? 1 : 0);
        result = result * 31 + (flagB ? 1 : 0);
        return (result * 961 + (flagC ? 1 : 0)) * 31;
    }
}

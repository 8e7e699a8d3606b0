/*
 * Wraps an ArrayList as a constant value whose equality and hash come from the list contents, so
 * two instances holding equal lists compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue extends ConstValue {
    public final ArrayList items;

    public ArrayValue(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is always equal. Otherwise the other object must be an ArrayValue
        // whose list equals this one by ArrayList.equals, which compares size and elements in
        // order.
        if (this != other) {
            return other instanceof ArrayValue
                    && items.equals(((ArrayValue) other).items);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "ArrayValue(" + items + ")";
    }
}

/*
 * Pairs a mutable public int with a raw ArrayList that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class IntListHolder {
    public int value;
    public final ArrayList items;

    public IntListHolder(int initialValue) {
        this.value = initialValue;
        this.items = new ArrayList(0);
    }
}

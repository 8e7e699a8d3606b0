/*
 * Holds one mutable, untyped list, created empty with each instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList items;

    public ItemHolder() {
        items = new ArrayList<>();
    }
}

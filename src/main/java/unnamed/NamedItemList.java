/*
 * Holds a name together with an untyped, mutable list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedItemList {
    public String name;
    public ArrayList items;
}

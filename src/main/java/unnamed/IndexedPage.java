/*
 * Pairs a list of items with an integer index, both fixed at construction.
 */
package unnamed;

import java.util.List;

public final class IndexedPage {
    public final List items;
    public final int index;

    public IndexedPage(int i, List list) {
        this.items = list;
        this.index = i;
    }
}

/*
 * Zero-argument function over a captured list whose result depends on kind. Kind 2 returns the
 * element at index 2 cast to Integer, and kind 4 returns the list itself. Every other kind,
 * including values outside 0 to 6, returns the list size boxed as an Integer.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeFunction implements Function0 {

    public final /* synthetic */ int kind;
    public final /* synthetic */ List items;

    public ListSizeFunction(int kind, List list) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke() {

        int kind = this.kind;
        Object itemList = this.items;
        List list = (List) itemList;

        switch (kind) {
            case 0:
                List selectionData = (List) itemList;
                return Integer.valueOf(selectionData.size());

            case 1:

                return Integer.valueOf(((List) itemList).size());

            case 2:

                // Throws IndexOutOfBoundsException when the list has fewer than three elements,
                // and ClassCastException if that element is not an Integer.
                return (Integer) list.get(2);

            case 3:

                return Integer.valueOf(((List) itemList).size());

            case 4:

                // returns the list itself
                return itemList;

            case 5:

                List shortcuts = (List) itemList;
                return Integer.valueOf(shortcuts.size());

            case 6:
                return Integer.valueOf(((List) itemList).size());
            default:
                return Integer.valueOf(((List) itemList).size());
        }

    }
}

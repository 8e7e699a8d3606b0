package unnamed;

import java.util.List;

public final class ListHolder {
    /**
     * Shared empty holder; the constructor stores the list as given, without copying.
     */
    public static final ListHolder EMPTY = new ListHolder(EmptyItemList.INSTANCE);
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}

package unnamed;

import java.util.List;

/**
 * Holds an item list and has three static entry points. INSTANCE has null items, EMPTY wraps
 * EmptyItemList.INSTANCE, and getList returns the value of the lazy that LazyFactory built from
 * ListDefaults.EMPTY.
 */
public final class ListHolder {
    public static final ListHolder INSTANCE = new ListHolder();
    public static final SynchronizedLazy lazyList = LazyFactory.create(ListDefaults.EMPTY);

    public static final ListHolder EMPTY = new ListHolder(EmptyItemList.INSTANCE);
    public final List items;

    public ListHolder() {
        this.items = null;
    }

    public ListHolder(List items) {
        this.items = items;
    }

    public static List getList() {
        return (List) lazyList.getValue();
    }
}

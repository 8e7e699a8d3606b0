package unnamed;

import java.util.List;

public final class ListHolder {
    public static final ListHolder INSTANCE = new ListHolder();
    /**
     * Built from ListDefaults.EMPTY on the first getList call. Later calls return the same
     * instance.
     */
    public static final SynchronizedLazy lazyList = LazyFactory.create(ListDefaults.EMPTY);

    public static List getList() {
        return (List) lazyList.getValue();
    }
}

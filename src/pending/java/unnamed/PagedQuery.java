/*
 * Query interface in which the default queryFiltered delegates to queryPaged with a null callback.
 * The two static helpers supply the shared empty map ComparatorHolder.EMPTY as the values: one
 * routes through queryFiltered, and the other goes straight to queryPaged with a callback.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface PagedQuery extends QueryBase {

    public static LayoutSurface queryDefault(PagedQuery query, int width, int height, Function1 block) {
        Map empty = ComparatorHolder.EMPTY;
        empty.getClass();
        return query.queryFiltered(width, height, empty, block);
    }

    public static LayoutSurface queryWithCallbacks(PagedQuery query, int width, int height, Function1 callback, Function1 block) {
        Map empty = ComparatorHolder.EMPTY;
        empty.getClass();
        return query.queryPaged(width, height, empty, callback, block);
    }

    default LayoutSurface queryFiltered(int width, int height, Map values, Function1 block) {
        return this.queryPaged(width, height, values, null, block);
    }

    LayoutSurface queryPaged(int width, int height, Map values, Function1 callback, Function1 block);
}

/*
 * One-argument function over a captured list, with mode choosing the job. Mode 0 adds one lazy
 * item per list entry to a LazyScope. Mode 1 builds a string key for the page at an index. Any
 * other mode returns the menuId of the category at an index.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class IndexedLookupFunction implements Function1 {

    public final /* synthetic */ int mode;
    public final /* synthetic */ List items;

    public IndexedLookupFunction(int mode, List list) {
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final Object invoke(Object arg) {

        int mode = this.mode;
        Object itemList = this.items;

        switch (mode) {

            case 0: {

                LazyScope lazyListScope = (LazyScope) arg;
                // Calling getClass() makes a null scope throw NullPointerException before any
                // items are added.
                lazyListScope.getClass();
                List perSourceResults = (List) itemList;
                int size = perSourceResults.size();

                // Every item shares one content lambda built over the same list; the list size
                // read above sets how many items are added.
                ComposableLambdaImpl itemContent = new ComposableLambdaImpl(1164137775, true, new ListItemContent(1, perSourceResults));

                LazyScope.addItems(lazyListScope, size, itemContent);

                return Unit.INSTANCE;
            }

            case 1: {

                int index = (Integer) arg;

                // The key joins the tab name and the filter name with a colon, so tab X and filter
                // Y give X:Y. The index must lie within the list.
                return ((SearchResultPage) ((List) itemList).get(index)).tab.name() + ":"
                        + ((SearchResultPage) ((List) itemList).get(index)).filter.name();
            }

            default: {

                Integer typeIndex = (Integer) arg;

                return ((WallPaperCategory) ((List) itemList).get(typeIndex)).menuId;
            }

        }

    }
}

/*
 * Fills a lazy list scope with one entry for each item in the captured list. invoke builds a
 * content-type function, a key function over the list and a composable body that draws each item
 * with the header and footer flags and the interaction callback. It then registers all of these
 * through items, using the list size read at that moment. Returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ListBuilderCallback implements Function1 {
    public final List items;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function1 callback;

    public ListBuilderCallback(List itemsList, boolean showHeader, boolean showFooter, Function1 interactionListener) {
        this.items = itemsList;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.callback = interactionListener;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;

        ItemTypeFunction itemTypeFunction = new ItemTypeFunction(14);
        List itemsList = this.items;
        // The count is read once here, so items registered by this call reflect the list as it was
        // during invoke.
        int size = itemsList.size();
        ResumeAction resumeAction = new ResumeAction(16, itemTypeFunction, itemsList);
        ItemKeyFunction itemKeyFunction = new ItemKeyFunction(21, itemsList);
        ListBuilderBody listBuilderBody = new ListBuilderBody(itemsList, this.showHeader, this.showFooter, this.callback);
        lazyListScope.items(size, resumeAction, itemKeyFunction, new ComposableLambdaImpl(802480018, true, listBuilderBody));

        return Unit.INSTANCE;
    }
}

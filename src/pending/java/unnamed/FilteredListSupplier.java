/*
 * Supplies a list on demand: the first constructor makes invoke return a new list of copied items,
 * and the second makes it return the stored list unchanged. The variant field set at construction
 * picks the branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FilteredListSupplier implements Function0 {
    public final int variant;
    public final List items;

    public FilteredListSupplier(List items, FilterMarker marker) {
        variant = 0;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        List list = this.items;
        switch (i) {
            case 0: {
                Iterable iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList<>();
                for (SourceItem item : (Iterable<SourceItem>) iterable) {
                    SourceItem exercise = item;
                    exercise.getClass();
                    MappedItem copied = CustomizeCopier.copy((MappedItem) exercise);
                    // Items whose copy comes back null are dropped, so the result can be shorter
                    // than the input. An empty input gives an empty list.
                    if (copied != null) {
                        arrayList.add(copied);
                    }
                }
                return arrayList;
            }
            default:
                return list;
        }
    }

    public FilteredListSupplier(List items) {
        variant = 1;
        this.items = items;
    }
}

package unnamed;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Emits list content through an x71 item callback, with kind choosing the shape. Kinds 1 and 4
 * call it once for each index from 0 to count - 1. Kinds 2 and 5 split the items into chunks of up
 * to ten, laid out by CryptoUtil.itemsRow or itemsColumn. Kinds 0 and 3 are the per-item bodies of
 * those chunks and add the chunk start, kept in count, to the index. The default kind draws
 * SizeParser.itemList only when count is a valid index into the list argument.
 */
public final class ComposableLambda3Content implements ThreeArgFunction {
    /**
     * Selects the branch in apply; the row chunk builds kind 0 children and the column chunk
     * builds kind 3 children.
     */
    public final int kind;
    /**
     * Item total for kinds 1, 2, 4 and 5; first index of the chunk for kinds 0 and 3; in the
     * default kind an index checked against the list size.
     */
    public final int count;
    public final Object content;

    public ComposableLambda3Content(final int count, final Object content, final int kind) {
        this.kind = kind;
        this.count = count;
        this.content = content;
    }

    /**
     * Used by the chunk branches: content is typed as x71 here, and the argument order differs
     * from the other constructor.
     */
    public ComposableLambda3Content(final x71 content, final int count, final int kind) {
        this.kind = kind;
        this.content = content;
        this.count = count;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        Object content = this.content;
        int count = this.count;
        switch (kind) {
            case 0: {
                x71 itemContent = (x71) content;
                int index = (Integer) arg1;
                pc1 composer = (pc1) arg2;
                int changed = (Integer) arg3;
                // When bits 1 and 2 of changed are clear, 4 or 2 is ORed in depending on e(index);
                // with changed 0 and e false this gives 2.
                if ((changed & 6) == 0) {
                    changed |= ((pu3) composer).e(index) ? 4 : 2;
                }
                // shouldRun is false only when bits 0x10 and 0x2 are set and bit 0x1 is clear, as
                // with changed 18; changed 2 gives 2, not 18, so the body runs.
                boolean shouldRun = (changed & 0x13) != 18;
                pu3 impl = (pu3) composer;
                if (impl.Y(changed & 1, shouldRun)) {
                    // With chunk start 20 and index 3 this calls b with 23, the item's position in
                    // the full list.
                    itemContent.b(count + index, impl, 0);
                } else {
                    impl.b0();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                x71 itemContent = (x71) content;
                pc1 composer = (pc1) arg2;
                for (int i = 0; i < count; i++) {
                    itemContent.b(i, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                x71 itemContent = (x71) content;
                int index = (Integer) arg1;
                pc1 composer = (pc1) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= ((pu3) composer).e(index) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                pu3 impl = (pu3) composer;
                if (impl.Y(changed & 1, shouldRun)) {
                    // each chunk covers up to ten items
                    int start = index * 10;
                    // Chunk size is min(start + 10, count) - start: with count 25 and index 2,
                    // start is 20 and the chunk holds 5 items, while earlier chunks hold 10.
                    CryptoUtil.itemsRow(Math.min(start + 10, count) - start,
                            ColorListParser.composableLambda(-1447602771, new ComposableLambda3Content(itemContent, start, 0), impl),
                            impl, 48);
                } else {
                    impl.b0();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                x71 itemContent = (x71) content;
                int index = (Integer) arg1;
                pc1 composer = (pc1) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= ((pu3) composer).e(index) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                pu3 impl = (pu3) composer;
                if (impl.Y(changed & 1, shouldRun)) {
                    itemContent.b(count + index, impl, 0);
                } else {
                    impl.b0();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                x71 itemContent = (x71) content;
                pc1 composer = (pc1) arg2;
                for (int i = 0; i < count; i++) {
                    itemContent.b(i, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                x71 itemContent = (x71) content;
                int index = (Integer) arg1;
                pc1 composer = (pc1) arg2;
                int changed = (Integer) arg3;
                if ((changed & 6) == 0) {
                    changed |= ((pu3) composer).e(index) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                pu3 impl = (pu3) composer;
                if (impl.Y(changed & 1, shouldRun)) {
                    // each chunk covers up to ten items
                    int start = index * 10;
                    // Same chunk sizing as the row branch, but the children are kind 3 and are
                    // laid out by itemsColumn.
                    CryptoUtil.itemsColumn(Math.min(start + 10, count) - start,
                            ColorListParser.composableLambda(2119623137, new ComposableLambda3Content(itemContent, start, 3), impl),
                            impl, 48);
                } else {
                    impl.b0();
                }
                return Unit.INSTANCE;
            }
            default: {
                CustomizeStateBase state = (CustomizeStateBase) content;
                List list = (List) arg1;
                pc1 composer = (pc1) arg2;
                int changed = (Integer) arg3;
                // count must be a valid index into list; otherwise only an empty i0 and r(false)
                // pair with a different key is emitted.
                if (count >= 0 && count < list.size()) {
                    pu3 impl = (pu3) composer;
                    impl.i0(-1426473755);
                    // Only bits 1 to 3 of changed are passed on, through changed & 0xe.
                    SizeParser.itemList(list, state, null, 0.0F, 0.0F, 0.0F, impl, changed & 0xe, 60);
                    impl.r(false);
                } else {
                    pu3 impl = (pu3) composer;
                    impl.i0(-1426371889);
                    impl.r(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

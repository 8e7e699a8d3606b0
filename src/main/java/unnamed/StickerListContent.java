/*
 * A Compose content lambda in which kind selects one of three bodies. Kind 0 shows a sticker pack
 * list and kind 1 a sticker pack grid, both from the spacing, items, pack string and callback. Any
 * other kind draws one selectable tab per label, marks the tab whose index matches the selection,
 * and gives each tab a remembered click handler. The first constructor stores the values for kinds
 * 0 and 1. The second fixes kind 2 and stores the selection state and coroutine scope in the same
 * untyped fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import kotlinx.coroutines.CoroutineScope;

public final class StickerListContent implements Function2 {
    public final int kind;
    public final float spacing;
    public final List items;
    /**
     * Holds the pack String for kinds 0 and 1, and the CustomizeStateBase for kind 2, so the casts
     * in invoke depend on kind matching the constructor used.
     */
    public final Object state;
    public final Object extra;

    /**
     * kind should be 0 or 1. Any other value sends invoke to the tab branch, whose casts need the
     * second constructor's types.
     */
    public StickerListContent(float spacing, int lang, int kind, String pack, List list, Function1 onSelect) {
        this.kind = kind;
        this.spacing = spacing;
        this.items = list;
        this.state = pack;
        this.extra = onSelect;
    }

    public StickerListContent(ArrayList list, CustomizeStateBase selection, CoroutineScope scope, float spacing) {
        this.kind = 2;
        this.items = list;
        this.state = selection;
        this.extra = scope;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch(this.kind) {
            case 0: {
                String path = (String) this.state;
                Function1 func = (Function1) this.extra;
                Composer composer = (Composer) param1;
                ((Integer) param2).getClass();
                int v = ChangedFlags.update(1);
                StickerPackList.show(this.spacing, this.items, path, func, composer, v);
                return Unit.INSTANCE;
            }
            case 1: {
                String path2 = (String) this.state;
                Function1 func2 = (Function1) this.extra;
                Composer composer2 = (Composer) param1;
                ((Integer) param2).getClass();
                int changed = ChangedFlags.update(1);
                StickerPackGrid.show(this.spacing, this.items, path2, func2, composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                Iterable labels = (ArrayList) this.items;
                CustomizeStateBase selection = (CustomizeStateBase) this.state;
                CoroutineScope scope = (CoroutineScope) this.extra;

                Composer composer3 = (Composer) param1;

                int flags = (Integer) param2;
                // With flags 2, changed is false and force is 0, so shouldExecute can let the
                // group be skipped. With flags 3, changed is true and force is 1.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                Composer provider = composer3;

                if (provider.shouldExecute(changed, force)) {
                    int i = 0;
                    for (Object obj : labels) {
                        int next = i + 1;

                        // i can turn negative only after wrapping past Integer.MAX_VALUE, so this
                        // guards against index overflow.
                        if (i < 0) {
                            ArrayListFactory.throwIndexOverflow();
                            throw null;
                        }

                        String label = (String) obj;

                        boolean isSelected;
                        if (selection.selectedIndex() == i) {
                            isSelected = true;
                        } else {
                            isSelected = false;
                        }

                        CompositionLocal colorsKey = LocalColors.local;
                        long aLong = ((AppColorScheme) provider.consume(colorsKey)).primary;
                        long long10 = ((AppColorScheme) provider.consume(colorsKey)).secondary;
                        // Uses | instead of ||, so all three change checks run on every pass and
                        // keep the composer's recorded slots in step.
                        boolean invalid = provider.changedInstance(scope) | provider.changed(selection) | provider.changed(i);
                        Object previousValue = provider.rememberedValue();

                        // Create the click handler again when one of its inputs changed.
                        if (invalid || previousValue == Composer.Companion.getEmpty()) {
                            previousValue = new ColorEditAnimationSpec(scope, selection, i, 1);
                            provider.updateRememberedValue(previousValue);
                        }
                        // The label content is wrapped with a fixed key so the composer can reuse
                        // it across recompositions.
                        SelectableTab.render(isSelected, (Function0) previousValue, null, false, aLong, long10,
                                ComposableLambdas.remember(1646514272, new TabLabelContent(this.spacing, isSelected, label), provider),
                                provider, 12582912, 76);
                        i = next;
                    }
                } else {
                    // Nothing relevant changed, so the previous output for this group is kept as
                    // it was.
                    provider.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Composable content lambda that passes the stored modifier, items, index and onSelect on to a
 * section or picker composable chosen by kind.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SectionContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int index;
    public final Function1 onSelect;
    public final List items;

    /**
     * This form ignores changed and always sets kind 2, the picker branch.
     */
    public SectionContent(Modifier modifier, List items, int index, Function1 onSelect, int changed) {
        this.kind = 2;
        this.modifier = modifier;
        this.items = items;
        this.index = index;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // obj2 is only null-checked above. The flags passed on are derived from the fixed
                // value 49, not from obj2.
                int flags = RecomposeFlags.updateChangedFlags(49);
                ItemSections.section(this.index, flags, composer, this.modifier, this.items, this.onSelect);
                return Unit.INSTANCE;
            }
            // Kind 1 runs the same section call as kind 0.
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeFlags.updateChangedFlags(49);
                ItemSections.section(this.index, flags, composer, this.modifier, this.items, this.onSelect);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 uses the picker, with flags derived from the fixed value
            // 1.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeFlags.updateChangedFlags(1);
                ItemPickers.picker(this.index, flags, composer, this.modifier, this.items, this.onSelect);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Keeps the given kind; changed is not stored.
     */
    public SectionContent(Modifier modifier, int index, Function1 onSelect, List items, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.index = index;
        this.onSelect = onSelect;
        this.items = items;
    }
}

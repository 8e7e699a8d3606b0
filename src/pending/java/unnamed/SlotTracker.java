/*
 * Hands out uf1 entries in call order from a list that grows on demand and survives resets, so
 * after reset the same entries are returned again from the start. equals and hashCode compare only
 * the hi0 buffer.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SlotTracker {
    public final hi0 buffer;
    public final ArrayList slots;
    public xz3 owner;
    public int index;

    public SlotTracker() {
        new ArrayList();
        this.buffer = new hi0(new char[0]);
        this.index = 0;
        this.slots = new ArrayList();
    }

    public static c16 withHandler(final c16 modifier, final uf1 slotEntry, final Function1 function1) {
        return modifier.d(new fg1(slotEntry, function1));
    }

    public final uf1 nextSlot() {
        final int index = this.index;
        this.index = index + 1;
        final ArrayList slots = this.slots;
        final int n = index;
        uf1 slotEntry;
        if ((slotEntry = (uf1) CollectionsKt.I(n, slots)) == null) {
            slotEntry = new uf1(this.index);
            slots.add(slotEntry);
        }
        return slotEntry;
    }

    /**
     * Clears the buffer's e contents and rewinds index but keeps slots, so later nextSlot calls
     * reuse existing entries.
     */
    public final void reset() {
        this.buffer.e.clear();
        this.index = 0;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SlotTracker && this.buffer.equals(((SlotTracker)o).buffer));
    }

    @Override
    public final int hashCode() {
        return this.buffer.hashCode();
    }
}

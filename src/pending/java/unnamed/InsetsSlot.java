/*
 * Tracks one window-insets slot, keeping its current insets and visibility in two state holders.
 * update copies values from a snapshot's source when the slot's index bit is in the type mask. The
 * four side getters read the stored insets and ignore density and layout direction. Equality and
 * hashing use only slotIndex, so two slots with different labels but the same index are equal.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class InsetsSlot implements WidthMeasure {
    /**
     * Serves as identity, as a bit tested against update's type mask, and as the lookup key passed
     * to the snapshot source.
     */
    public final int slotIndex;
    public final String label;
    public final Holder insetsState;
    public final Holder visibleState;

    public InsetsSlot(int slotIndex, String label) {
        this.slotIndex = slotIndex;
        this.label = label;
        // Starts at InsetsValues.NONE and visible, until the first update that matches this slot.
        this.insetsState = WidgetUtils7.stateOf(InsetsValues.NONE);
        this.visibleState = WidgetUtils7.stateOf(Boolean.TRUE);
    }

    @Override
    public final int getTop(Density density) {
        InsetsValues insets = this.getInsets();
        return insets.top;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        InsetsValues insets = this.getInsets();
        return insets.right;
    }

    @Override
    public final int getBottom(Density density) {
        InsetsValues insets = this.getInsets();
        return insets.bottom;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        InsetsValues insets = this.getInsets();
        return insets.left;
    }

    public final InsetsValues getInsets() {
        return (InsetsValues) this.insetsState.getValue();
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this != o) {
            if (o instanceof InsetsSlot && this.slotIndex == ((InsetsSlot) o).slotIndex) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    public final void setVisible(boolean visible) {
        visibleState.setValue(visible);
    }

    public final void update(InsetsSnapshot insets, int typeMask) {
        int slotIndex = this.slotIndex;
        boolean execute = false;
        // a mask of 0 updates every slot
        if (typeMask != 0) {
            // slotIndex is tested as a bit mask: slot 8 with mask 10 (binary 1010) updates, while
            // slot 4 with the same mask does not.
            if ((typeMask & slotIndex) != 0) {
                execute = true;
            } else {
                execute = false;
            }
        } else {
            execute = true;
        }

        if (execute) {
            // Insets are stored before visibility, and both are read from the same snapshot
            // source.
            InsetsValues value = insets.source.getInsets(slotIndex);
            this.insetsState.setValue(value);
            setVisible(insets.source.isVisible(slotIndex));
        }
    }

    @Override
    public final int hashCode() {
        return this.slotIndex;
    }

    @Override
    public final String toString() {
        // Formats as label(left, top, right, bottom), reading the state again for each side.
        StringBuilder sb = new StringBuilder(this.label);
        sb.append('(');
        InsetsValues insets = this.getInsets();
        sb.append(insets.left);
        sb.append(", ");
        insets = this.getInsets();
        sb.append(insets.top);
        sb.append(", ");
        insets = this.getInsets();
        sb.append(insets.right);
        sb.append(", ");
        insets = this.getInsets();
        return TextBuilders.appendLast(sb, insets.bottom, ')');
    }

}

/*
 * Row node in an emittable tree that holds a modifier, a horizontal and a vertical alignment, and
 * child nodes. copy clones the row together with its children, and toString prints both alignments
 * by name and then the children's text.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableRow extends EmittableContainer {
    /**
     * Both alignments default to 0 and are shown through their Names helpers in toString.
     */
    public int horizontalAlignment = 0;
    public ElementModifier modifier = EmptyModifier.INSTANCE;
    public int verticalAlignment = 0;

    public EmittableRow() {
        super(3);
    }

    @Override // unnamed.EmittableNode
    public final ElementModifier a() {
        return this.modifier;
    }

    @Override // unnamed.EmittableNode
    public final void b(ElementModifier modifier) {
        this.modifier = modifier;
    }

    @Override // unnamed.EmittableNode
    public final EmittableNode copy() {
        EmittableRow emittableRow = new EmittableRow();
        // The modifier reference is shared with the copy, not duplicated.
        emittableRow.modifier = this.modifier;
        emittableRow.horizontalAlignment = this.horizontalAlignment;
        emittableRow.verticalAlignment = this.verticalAlignment;
        ArrayList<EmittableNode> arrayList = this.children;
        // Each child is cloned through its own copy, so the whole subtree is copied level by
        // level.
        ArrayList arrayList2 = new ArrayList(CollectionSizeHelper.sizeOf(arrayList));
        for (EmittableNode child : arrayList) {
            arrayList2.add(child.copy());
        }
        emittableRow.children.addAll(arrayList2);
        return emittableRow;
    }

    @Override
    public final String toString() {
        return "EmittableRow(modifier=" + this.modifier + ", horizontalAlignment=" + HorizontalAlignmentNames.describe(this.horizontalAlignment) + ", verticalAlignment=" + VerticalAlignmentNames.describe(this.verticalAlignment) + ", children=[\n" + childrenToString() + "\n])";
    }
}

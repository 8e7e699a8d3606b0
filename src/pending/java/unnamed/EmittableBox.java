/*
 * Box node in an emittable tree holding a modifier chain, a content alignment and child nodes;
 * copy produces an independent subtree, and toString prints the fields followed by the children's
 * string form.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmittableBox extends Emittable {
    public ModifierChain modifier = ModifierDefaults.EMPTY;
    public ContentAlignment contentAlignment = ContentAlignment.DEFAULT;

    public EmittableBox() {
        super(3);
    }

    @Override
    public final ModifierChain getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(ModifierChain modifierChain) {
        this.modifier = modifierChain;
    }

    @Override
    public final EmittableNode copy() {
        // Modifier and alignment references are shared with the copy, but each child is copied
        // recursively, so edits to the copy's child list or its children leave this box untouched.
        EmittableBox emittableBox = new EmittableBox();
        emittableBox.modifier = this.modifier;
        emittableBox.contentAlignment = this.contentAlignment;
        ArrayList arrayList = this.children;
        ArrayList arrayList2 = new ArrayList(CollectionSizeHelper.capacityOf(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((EmittableNode) it.next()).copy());
        }
        emittableBox.children.addAll(arrayList2);
        return emittableBox;
    }

    @Override
    public final String toString() {
        return "EmittableBox(modifier=" + this.modifier + ", contentAlignment=" + this.contentAlignment + "children=[\n" + childrenString() + "\n])";
    }
}

/*
 * A final TypedSlotSet that passes its kind and types straight to the superclass.
 */
package unnamed;

public final class SlotTypeSet extends TypedSlotSet {
    public SlotTypeSet(SlotKind kind, SlotType[] types) {
        super(kind, types);
    }
}

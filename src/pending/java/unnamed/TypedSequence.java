/*
 * Sequence whose iterator is built from source according to kind: from an array, an Iterable, a
 * wrapper around this sequence, a ready-made iterator, indexed access, or the characters of a
 * CharSequence. A source of the wrong type for its kind fails with ClassCastException when
 * iterator() is called.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class TypedSequence implements Sequence {
    public final int kind;
    public final Object source;

    public TypedSequence(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return CalendarRenderer.iteratorOf((Object[]) obj);
            case 1:
                return ((Iterable) obj).iterator();
            case 2:
                return new SequenceIterator(this);
            case 3:
                // Kind 3 hands back the same iterator object every time, so a second pass
                // continues where the first one stopped.
                return (Iterator) obj;
            case 4:
                return new IndexedIterator(0, obj);
            default:
                return new CharSequenceIterator((CharSequence) obj);
        }
    }
}

/*
 * Read-only window of length elements into another ImmutableList, starting at offset and sharing
 * the source's backing array instead of copying it. Indices are shifted by offset before they
 * reach the source, and the array range is the source's start plus offset. For example, source
 * start 2, offset 3 and length 4 give the array range 5 to 9.
 */
package unnamed;

public final class ImmutableSubList2 extends ImmutableList {

    public final transient int length;

    public final ImmutableList source;

    public final transient int offset;

    public ImmutableSubList2(ImmutableList source, int offset, int length) {
        super(1);
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int arrayEnd() {
        return this.source.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.source.arrayStart() + this.offset;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    public final Object[] backingArray() {
        return this.source.backingArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Nested sub-lists are taken from the source directly with the combined offset, so windows
        // never chain through one another.
        return this.source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}

/*
 * Iterates the ints of an IntSource from index 0 up to size minus 1. size is re-read on every
 * hasNext call.
 */
package unnamed;

public final class IntRangeIterator extends IntIteratorBase {
    public int index;
    public final IntSource source;

    public IntRangeIterator(IntSource source) {
        super(0);
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.source.size();
    }

    @Override
    public final int nextInt() {
        // No bounds check is made here; calling this after hasNext returns false relies on
        // source.get to handle the index.
        int result = this.source.get(this.index++);
        return result;
    }
}

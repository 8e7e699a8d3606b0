/*
 * Immutable value pairing a page index with an item index; equality, hashing and the string form
 * all use both fields.
 */
package unnamed;

public final class EditingItemState {
    public final int pageIndex;
    public final int itemIndex;

    public EditingItemState(int pageIndex, int itemIndex) {
        this.pageIndex = pageIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditingItemState)) {
            return false;
        }
        EditingItemState that = (EditingItemState) other;
        if (this.pageIndex != that.pageIndex) {
            return false;
        }
        return this.itemIndex == that.itemIndex;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so page 2 and item 5 give 2 * 31 + 5 = 67.
        int result = Integer.hashCode(this.pageIndex) * 31;
        return Integer.hashCode(this.itemIndex) + result;
    }

    @Override
    public final String toString() {
        // Produces text of the form EditingItemState(pageIndex=2, itemIndex=5).
        return JsonParser.finishString(new StringBuilder("EditingItemState(pageIndex=").append(this.pageIndex).append(", itemIndex="), this.itemIndex, ')');
    }
}

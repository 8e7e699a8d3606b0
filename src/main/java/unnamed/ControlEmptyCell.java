/*
 * Immutable row-and-column value with value equality, usable as a hash key; equals compares both
 * coordinates, and hashCode weights the row by 31 so swapped coordinates usually hash apart.
 */
package unnamed;

public final class ControlEmptyCell {
    public final int column;
    public final int row;

    /**
     * Arguments come as row then column, the reverse of the field declaration order.
     */
    public ControlEmptyCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControlEmptyCell)) {
            return false;
        }
        ControlEmptyCell controlEmptyCell = (ControlEmptyCell) other;
        return this.row == controlEmptyCell.row && this.column == controlEmptyCell.column;
    }

    @Override
    public final int hashCode() {
        // Row 2, column 5 hashes to 5 + 2*31 = 67, while row 5, column 2 gives 2 + 5*31 = 157.
        return Integer.hashCode(this.column) + (Integer.hashCode(this.row) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ControlEmptyCell(row=").append(this.row).append(", column="), this.column, ')');
    }
}

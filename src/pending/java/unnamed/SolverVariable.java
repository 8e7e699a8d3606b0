/*
 * Represents a variable of a linear equation system and tracks the equation rows that reference
 * it, in an insertion-ordered growable array without duplicates. resolve pushes a fixed value into
 * each tracked row, and resolveFrom pushes a defining row into each; both then empty the list.
 * reset returns the object to a blank state, and variables sort by priority.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable{
    public final float[] matrix;
    public boolean needsUpdate;

    public float constant;

    public final float[] tempMatrix;

    public EquationRow[] rows;

    public int priority;

    public SolverVariable(int type) {
        priority = -1;
        index = -1;
        version = 0;
        inUse = false;

        matrix = new float[9];
        tempMatrix = new float[9];

        // The row list has room for 16 rows at first and doubles when full.
        rows = new EquationRow[16];
        rowCount = 0;
        usage = 0;
        this.type = type;
    }

    public int index;

    public int rowCount;

    public int version;

    public int type, usage;

    public boolean inUse;

    /**
     * A linear scan ignores a row that is already present. When the array is full it doubles, e.g.
     * the 17th distinct row grows it from 16 to 32 slots.
     */
    public final void addRow(EquationRow row) {
        int j = 0;
        int n;

        while (true) {
            n = rowCount;
            if (j >= n) break;
            if (rows[j] == row) return;
            j++;

        }

        if (n >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }

        rows[rowCount] = row;
        rowCount++;
    }

    /**
     * Removes the first match by shifting later rows one slot left, so their order is kept. A row
     * that is absent leaves the list unchanged.
     */
    public final void removeRow(EquationRow row) {
        int n = rowCount;
        int i = 0;
        while (i < n) {
            if (rows[i] == row) {
                while (i < n - 1) {
                    rows[i] = rows[i + 1];
                    i++;

                }
                rowCount--;


                return;
            }


            i++;

        }

    }

    public final void reset() {
        // Type becomes 5 and index and priority go back to -1. Tracked rows are nulled, counters
        // are zeroed and tempMatrix is filled with zeros.
        type = 5;
        version = 0;
        index = -1;
        priority = -1;
        constant = 0.0f;
        inUse = false;
        int i = 0;
        int n = rowCount;

        while (i < n) {
            rows[i] = null;

            i++;

        }
        rowCount = 0;
        usage = 0;
        needsUpdate = false;

        Arrays.fill(tempMatrix, 0.0f);

    }

    @Override
    public final int compareTo(Object o) {
        // Orders by ascending priority, e.g. 2 against 5 gives -3.
        return priority - ((SolverVariable) o).priority;

    }

    public final void resolve(EquationSystem system, float value) {
        // Stores the value, marks the variable in use and sets index to -1. The variable is then
        // substituted into each tracked row before the row list is emptied.
        constant = value;
        inUse = true;
        int n = rowCount;
        index = -1;
        int i = 0;
        while (i < n) {
            rows[i].substituteVariable(system, this, false);

            i++;

        }

        rowCount = 0;
    }

    public final void resolveFrom(EquationSystem system, EquationRow row) {
        // Substitutes the given row into every tracked row, then empties the row list.
        int n = rowCount;
        int i = 0;
        while (i < n) {
            rows[i].substituteRow(system, row, false);

            i++;

        }

        rowCount = 0;
    }

    @Override
    public final String toString() {
        // Prints only the priority.
        return priority + "";
    }
}

/*
 * Entries are linked from head through nextIds in ascending order of variable priority, which is
 * also the index into cache.indexedVariables used to look variables back up. addVariable treats
 * coefficients within 0.001 of zero as zero and unlinks an entry that reaches zero. Each insertion
 * raises the variable's usage and calls addRow; each removal lowers usage and calls removeRow only
 * when the caller asks. Slots are taken in order up to tail, and the three arrays double together
 * when no slot is free. Traversals stop after currentSize steps as well as at -1.
 */
package unnamed;

import java.util.Arrays;

// Sparse row of variable coefficients kept as an index-linked list over parallel arrays.
public final class LinearRow {

    /**
     * The row passed to addRow and removeRow on each variable.
     */
    public final ArrayRow system;
    /**
     * Number of live entries; it also caps every traversal.
     */
    public int currentSize;

    public int capacity;
    /**
     * Per slot, the priority of the stored variable; removeVariable writes -1 to free a slot.
     */
    public int[] variableIds;
    /**
     * Per slot, the slot of the next entry, or -1 at the end.
     */
    public int[] nextIds;
    public float[] coefficients;
    public int head;
    /**
     * Before full, the highest slot handed out so far; once full, the slot to try first on the
     * next insert.
     */
    public int tail;
    public boolean full;
    /**
     * Source of indexedVariables, cast to SolverVariable[] and indexed by the stored priority.
     */
    public final AnalyticsHolder cache;

    public LinearRow(ArrayRow system, AnalyticsHolder cache) {
        this.currentSize = 0;
        this.capacity = 8;
        this.variableIds = new int[this.capacity];
        this.nextIds = new int[this.capacity];
        this.coefficients = new float[this.capacity];
        this.head = -1;
        this.tail = -1;
        this.full = false;

        this.system = system;
        this.cache = cache;
    }

    public final void addVariable(SolverVariable variable, float value, boolean remove) {
        int insert_node;
        // Near-zero changes are ignored; for example, adding 0.0005 changes nothing.
        if (value > -0.001F
                && value < 0.001F) {
            return;
        }

        // For an empty row, the entry goes into slot 0.
        if (head == -1) {
            head = 0;
            coefficients[head] = value;
            variableIds[head] = variable.priority;
            nextIds[head] = -1;
            ++variable.usage;
            variable.addRow(system);
            ++currentSize;

            if (!full) {
                ++tail;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int current = head;
        int previous = -1;
        for (int i = 0; current != -1
                && i < currentSize; ++i) {

            // For an existing entry, the value is added, and a sum within 0.001 of zero removes
            // it; for example, 0.5 plus -0.5004 gives -0.0004, which unlinks the entry.
            if (variableIds[current] == variable.priority) {
                float v = coefficients[current] + value;
                if (v > -0.001F
                        && v < 0.001F) {
                    v = 0;
                }
                coefficients[current] = v;
                if (v == 0) {
                    if (current == head) {
                        head = nextIds[current];
                    } else {
                        nextIds[previous] = nextIds[current];
                    }
                    // remove decides whether the variable also forgets this row; usage and size
                    // drop either way.
                    if (remove) {
                        variable.removeRow(system);
                    }
                    // When full, tail is pointed at the unlinked slot.
                    if (full) {
                        tail = current;
                    }
                    --variable.usage;
                    --currentSize;
                }
                return;
            }

            // previous ends as the last entry with a smaller priority, so the new entry goes right
            // after it and the order stays ascending.
            if (variableIds[current] < variable.priority) {
                previous = current;
            }

            current = nextIds[current];
        }
        int nextTail = tail + 1;
        // Slot choice: the next in-order slot, or, when full, the tail slot if it is marked -1;
        // failing that, the first -1 slot if there are fewer entries than slots; otherwise the
        // arrays grow.
        if (full) {
            insert_node = (variableIds[tail] == -1) ? tail : variableIds.length;
        } else {
            insert_node = nextTail;
        }
        if (insert_node >= variableIds.length && currentSize < variableIds.length) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    insert_node = i;
                    break;
                }
            }
        }
        // Growth doubles capacity, puts the entry at the old length and resumes in-order filling;
        // for example, 8 slots all used gives slot 8 of 16, and tail ends at 8.
        if (insert_node >= variableIds.length) {
            insert_node = variableIds.length;
            capacity *= 2;
            full = false;
            tail = insert_node - 1;
            coefficients = Arrays.copyOf(coefficients, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIds = Arrays.copyOf(nextIds, capacity);
        }
        variableIds[insert_node] = variable.priority;
        coefficients[insert_node] = value;
        // No smaller priority was found, so the entry becomes the new head.
        if (previous != -1) {
            nextIds[insert_node] = nextIds[previous];
            nextIds[previous] = insert_node;
        } else {
            nextIds[insert_node] = head;
            head = insert_node;
        }
        ++variable.usage;
        variable.addRow(system);
        ++currentSize;
        if (!full) {
            ++tail;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Tells each live variable to drop this row, then marks the row empty; the arrays keep their
     * contents.
     */
    public final void clear() {
        int i = head;
        int counter = 0;
        while (i != -1 && counter < currentSize) {
            SolverVariable variable = ((SolverVariable[]) cache.indexedVariables)[variableIds[i]];
            if (variable != null) {
                variable.removeRow(system);
            }
            i = nextIds[i];
            ++counter;
        }
        head = -1;
        tail = -1;
        full = false;
        currentSize = 0;
    }


    /**
     * Linear scan by priority; returns 0 when the variable is absent.
     */
    public final float getVariableValue(SolverVariable variable) {

        int i = head;
        int counter = 0;
        while (i != -1 && counter < currentSize) {
            if (variableIds[i] == variable.priority) {
                return coefficients[i];
            }
            i = nextIds[i];
            ++counter;
        }
        return 0;
    }

    public final int getCurrentSize() {
        return currentSize;
    }

    /**
     * Entries are counted in list order, that is, ascending priority; returns null when index is
     * negative or at least currentSize.
     */
    public final SolverVariable getVariable(int index) {
        int i = head;
        for (int counter = 0; i != -1 && counter < currentSize; ++counter) {
            if (counter == index) {
                return ((SolverVariable[]) cache.indexedVariables)[variableIds[i]];
            }
            i = nextIds[i];
        }
        return null;
    }

    /**
     * Same walk as getVariable, returning 0 when out of range.
     */
    public final float getVariableValueAt(int index) {
        int i = head;
        for (int counter = 0; i != -1 && counter < currentSize; ++counter) {
            if (counter == index) {
                return coefficients[i];
            }
            i = nextIds[i];
        }
        return 0;
    }


    public final void setVariable(SolverVariable variable, float value) {
        int insert_node;
        // Only an exact 0 removes the entry here, without the 0.001 tolerance that addVariable
        // applies.
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        if (head == -1) {
            head = 0;
            coefficients[head] = value;
            variableIds[head] = variable.priority;
            nextIds[head] = -1;
            ++variable.usage;
            variable.addRow(system);
            ++currentSize;

            if (!full) {
                ++tail;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int current = head;
        int previous = -1;
        for (int i = 0; current != -1
                && i < currentSize; ++i) {
            if (variableIds[current] == variable.priority) {
                // An existing entry is overwritten, not added to.
                coefficients[current] = value;
                return;
            }

            if (variableIds[current] < variable.priority) {
                previous = current;
            }

            current = nextIds[current];
        }
        int nextTail = tail + 1;
        if (full) {
            insert_node = (variableIds[tail] == -1) ? tail : variableIds.length;
        } else {
            insert_node = nextTail;
        }
        if (insert_node >= variableIds.length && currentSize < variableIds.length) {
            for (int i = 0; i < variableIds.length; ++i) {
                if (variableIds[i] == -1) {
                    insert_node = i;
                    break;
                }
            }
        }
        if (insert_node >= variableIds.length) {
            insert_node = variableIds.length;
            capacity *= 2;
            full = false;
            tail = insert_node - 1;
            coefficients = Arrays.copyOf(coefficients, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIds = Arrays.copyOf(nextIds, capacity);
        }
        variableIds[insert_node] = variable.priority;
        coefficients[insert_node] = value;
        if (previous != -1) {
            nextIds[insert_node] = nextIds[previous];
            nextIds[previous] = insert_node;
        } else {
            nextIds[insert_node] = head;
            head = insert_node;
        }
        ++variable.usage;
        variable.addRow(system);
        ++currentSize;
        if (!full) {
            ++tail;
        }

        // full is also set when the live count reaches the slot count.
        if (currentSize >= variableIds.length) {
            full = true;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }

    }

    /**
     * Unlinks the variable's entry, frees its slot with -1 and, when full, makes that slot the
     * next one tried; returns the removed coefficient, or 0 if absent.
     */
    public final float removeVariable(SolverVariable variable, boolean removeFromRow) {
        for (int i = head, counter = 0, previousIndex = -1; i != -1
                && counter < currentSize; counter++) {
            if (variableIds[i] == variable.priority) {
                if (i == head) {
                    head = nextIds[i];
                } else {
                    nextIds[previousIndex] = nextIds[i];
                }
                if (removeFromRow) {
                    variable.removeRow(system);
                }
                --variable.usage;
                --currentSize;
                variableIds[i] = -1;
                if (full) {
                    tail = i;
                }
                return coefficients[i];
            }
            previousIndex = i;
            i = nextIds[i];
        }
        return 0;
    }

    /**
     * Each entry prints as " -> coefficient : variable" in list order; an empty row gives an empty
     * string.
     */
    @Override
    public final String toString() {
        String str;
        str = "";
        int i = head;
        int counter = 0;

        while (i != -1
                && counter < currentSize) {

            str = str.concat(" -> ");
            str = new StringBuilder(str).append(coefficients[i]).append(" : ").toString();
            str = new StringBuilder(str).append(((SolverVariable[]) cache.indexedVariables)[this.variableIds[i]]).toString();
            i = nextIds[i];
            counter++;
        }
        return str;
    }
}

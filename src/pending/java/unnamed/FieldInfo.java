/*
 * Pairs a descriptor with parallel arrays of field numbers and field names, and insists that both
 * arrays have the same length. Its key set holds only the first name, or is empty when there are
 * no names.
 */
package unnamed;

import java.util.Set;

public final class FieldInfo {
    public final ViewHolderBase descriptor;
    public final int[] numbers;
    public final String[] names;
    public final Set keys;

    public FieldInfo(ViewHolderBase descriptor, int[] numbers, String[] names) {
        // Each getClass call throws NullPointerException at once for a null argument.
        descriptor.getClass();
        numbers.getClass();
        names.getClass();
        this.descriptor = descriptor;
        this.numbers = numbers;
        this.names = names;
        // Unequal lengths log a failure and then throw; throwing null raises a
        // NullPointerException.
        if (numbers.length != names.length) {
            Logger2.fail("Check failed.");
            throw null;
        }
        if (names.length == 0) {
        } else {
            String name = names[0];
            keys = ListBuild.singleton(name);
            return;
        }
        keys = EmptyCollections.EMPTY_SET;
    }
}

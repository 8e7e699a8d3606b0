/*
 * Value holder for one text layout entry. Its hash depends only on separator, label and name.
 */
package unnamed;

import java.util.ArrayList;

public final class TextLayoutKey {

    public final ArrayList items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String label;

    public TextLayoutKey(ArrayList items, char separator, double weight, String name, String label) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.label = label;
    }

    /**
     * The separator times 31 seeds the mix with label, and name's hash is then added; items and
     * weight never enter the hash. Being static, it yields the same hash from the three values
     * without building an object.
     */
    public static int computeHash(char separator, String label, String name) {
        int hash = BooleanHashUtils.mixHash(separator * 31, 31, label);
        return name.hashCode() + hash;
    }

    @Override
    public final int hashCode() {
        String str = label;
        String str2 = name;
        return computeHash(separator, str, str2);
    }
}

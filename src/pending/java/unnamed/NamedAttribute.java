/*
 * Attribute identified by a name, holding one LabelKey for the name and one for the name followed
 * by " maximum". toString returns the plain name.
 */
package unnamed;

public final class NamedAttribute
implements Attribute {
    public final String name;
    public final LabelKey nameValue;
    public final LabelKey maximumName;

    public NamedAttribute(String name) {
        this.name = name;
        this.nameValue = new LabelKey(name);
        // For the name "Width", this key is "Width maximum".
        String maximum = name.concat(" maximum");
        this.maximumName = new LabelKey(maximum);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}

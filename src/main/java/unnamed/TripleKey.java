/*
 * Mutable holder whose equality and hash both cover name, label and datas, so two instances with
 * equal fields match as map keys.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class TripleKey {
    public String name;
    public String label;
    public List datas;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleKey)) {
            return false;
        }
        TripleKey other = (TripleKey) obj;
        // Objects.equals counts two nulls as equal, so fields left unset still compare as
        // matching.
        return Objects.equals(this.name, other.name) && Objects.equals(this.label, other.label) && Objects.equals(this.datas, other.datas);
    }

    @Override
    public final int hashCode() {
        // The hash is read from the current field values, so changing a field after using the
        // instance as a HashMap key moves it to another bucket.
        return Objects.hash(this.name, this.label, this.datas);
    }
}

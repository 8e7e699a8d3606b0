/*
 * Tag frame with id "----" that carries domain, description and name strings, with equality and
 * hashing over all three.
 */
package unnamed;

public final class FreeformTag extends TagFrame {
    public final String domain;
    public final String description;
    public final String name;

    public FreeformTag(String domain, String description, String name) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FreeformTag.class != obj.getClass()) {
            return false;
        }
        FreeformTag freeformTag = (FreeformTag) obj;
        // All three fields must be non-null, because a null field throws here and in hashCode.
        return this.description.equals(freeformTag.description) && this.domain.equals(freeformTag.domain) && this.name.equals(freeformTag.name);
    }

    @Override
    public final int hashCode() {
        // The hash folds in the domain from seed 527, then the description, and then adds the
        // name's hash, so equal tags hash alike.
        return this.name.hashCode() + HashHelper.hashStep(this.description, HashHelper.hashStep(this.domain, 527, 31), 31);
    }

    @Override
    public final String toString() {
        // The name is left out of the text.
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }
}

/*
 * Holds a link's kind code, optional label and applink flag; toString renders kind 1 as "Applink"
 * or "Unclassified". The two-argument constructor always sets kind 0, so such instances print
 * through Object.toString.
 */
package unnamed;

public final class LinkClassification {
    public final int kind;
    public final String label;
    public final boolean applink;

    public LinkClassification(boolean applink, String label) {
        this.kind = 0;
        this.applink = applink;
        this.label = label;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                {
                    String kindName = this.applink ? "Applink" : "Unclassified";
                    String label = this.label;
                    // With applink true and label "x" this yields "Applink(x)"; a null label
                    // yields just the kind name.
                    return label != null ? new StringBuilder(kindName).append('(').append(label).append(')').toString() : kindName;
                }
            default:
                return super.toString();
        }
    }

    public LinkClassification(String label, int kind, boolean applink) {
        this.kind = kind;
        this.label = label;
        this.applink = applink;
    }
}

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
                    String str = this.applink ? "Applink" : "Unclassified";
                    String str2 = this.label;
                    return str2 != null ? new StringBuilder(str).append('(').append(str2).append(')').toString() : str;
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

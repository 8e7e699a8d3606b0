package unnamed;

public final class PackageVisibility
extends Visibility {
    public static final PackageVisibility INSTANCE = new PackageVisibility("package", false);

    public PackageVisibility(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }

    @Override
    public final Integer compareTo(Visibility other) {
        // Calling getClass throws NullPointerException when other is null, so null is rejected
        // before any comparison.
        other.getClass();
        if (this == other) {
            return 0;
        }
        VisibilityTable table = VisibilityRegistry.table;
        if (other != PrivateVisibility.INSTANCE && other != PrivateToThisVisibility.INSTANCE) {
            return -1;
        }
        return 1;
    }

    @Override
    public final String getDisplayName() {
        return "public/*package*/";
    }

    @Override
    public final Visibility getParent() {
        return PublicVisibility.INSTANCE;
    }
}

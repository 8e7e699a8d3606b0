/*
 * Visibility singleton named "protected_and_package" that displays as protected with a marker
 * comment and normalizes to ProtectedVisibility.
 */
package unnamed;

public final class ProtectedAndPackage extends VisibilityBase {
    public static final ProtectedAndPackage INSTANCE = new ProtectedAndPackage("protected_and_package", true);

    public ProtectedAndPackage(String name, boolean flag) {
        super(name, flag);
    }

    @Override // unnamed.VisibilityBase
    public final Integer compareTo(VisibilityBase other) {
        if (this == other) {
            return 0;
        }
        if (other == InternalVisibility.INSTANCE) {
            return null;
        }
        HashMapBase hashMapBase = Visibilities.VISIBILITY_MAP;
        if (other == PrivateVisibility.INSTANCE || other == PrivateToThisVisibility.INSTANCE) {
            return 1;
        }
        return -1;
    }

    @Override // unnamed.VisibilityBase
    public final String displayName() {
        return "protected/*protected and package*/";
    }

    @Override // unnamed.VisibilityBase
    public final VisibilityBase normalized() {
        return ProtectedVisibility.INSTANCE;
    }
}

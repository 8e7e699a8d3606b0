/*
 * Kind with one shared constant for SuspendFunction in the Kotlin package, indexed one below the
 * latest minor version.
 */
package unnamed;

public final class SuspendFunctionKind extends Kind {
    public static final SuspendFunctionKind SUSPEND_FUNCTION = new SuspendFunctionKind(KotlinPackages.PACKAGE_NAME, "SuspendFunction", Versions.LATEST.minor - 1);

    public SuspendFunctionKind(PackageName packageName, String name, int index) {
        super(packageName, name, index);
    }
}

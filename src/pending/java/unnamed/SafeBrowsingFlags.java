/*
 * Declares a single boolean feature flag that defaults to false.
 */
package unnamed;

public abstract class SafeBrowsingFlags {
    public static final FeatureFlag DEBUG_FLAG =
            FeatureFlag.define("gads:safe_browsing:debug", false);
}

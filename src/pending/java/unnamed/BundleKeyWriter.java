/*
 * Writes a gct value into the primary and secondary bundles of a BundleHolder. When debugEnabled
 * is set, it also adds de=1 to the primary bundle only.
 */
package unnamed;

import android.os.BaseBundle;

public final class BundleKeyWriter implements BundleApplier {
    public final String gctValue;
    public final boolean debugEnabled;
    
    public BundleKeyWriter(String gctValue, boolean debugEnabled) {
        super();
        this.gctValue = gctValue;
        this.debugEnabled = debugEnabled;
    }

    @Override
    public final void applyToPrimary(Object target) {
        // The target must be a BundleHolder; any other type throws ClassCastException.
        BaseBundle bundle = ((BundleHolder)target).primary;
        bundle.putString("gct", this.gctValue);
        if (this.debugEnabled) {
            bundle.putString("de", "1");
        }
    }

    @Override
    public final void applyToSecondary(Object target) {
        BaseBundle bundle = ((BundleHolder)target).secondary;
        bundle.putString("gct", this.gctValue);
    }
}

/*
 * Inset builder that writes insets into the platform builder it inherits.
 */
package unnamed;

import android.graphics.Insets;

public class InsetsHolder extends InsetsBuilder {

    public InsetsHolder() {
    }

    @Override
    public void applyInsets(int n, InsetValues values) {
        // The type and the values are both converted to platform forms before InsetsApiHelper
        // applies them.
        n = InsetTypes.toPlatformType(n);
        Insets insets = values.toPlatform();
        InsetsApiHelper.setInsets(this.platformBuilder, n, insets);
    }

    public InsetsHolder(WindowInsetsState state) {
        super(state);
    }
}

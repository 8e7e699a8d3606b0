/*
 * Dynamic-range resolver that supports only DynamicRangeSpec.DEFAULT. Asking for compatible ranges
 * of any other spec fails the argument check with a message naming it, and no DynamicRangeProfiles
 * are provided.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class DynamicRangeSupport implements DynamicRangeResolver {

    public static final InstanceProvider provider = new InstanceProvider(10, new DynamicRangeSupport());
    public static final Set supportedRanges = Collections.singleton(DynamicRangeSpec.DEFAULT);

    @Override
    public final Set getCompatibleRanges(DynamicRangeSpec dynamicRange) {
        boolean contains = DynamicRangeSpec.DEFAULT.equals(dynamicRange);
        DisplayPanelHelper.checkArgument("DynamicRange is not supported: " + dynamicRange, contains);
        return supportedRanges;
    }

    @Override
    public final Set getSupportedRanges() {
        return supportedRanges;
    }

    @Override
    public final DynamicRangeProfiles toProfiles() {
        return null;
    }
}

/*
 * Writes an optional integer into the Bundle given to accept, either as given or capped at 20
 * depending on variant; a null value leaves the Bundle untouched.
 */
package unnamed;

import android.os.Bundle;

public final class BundleIntSetter implements ValueConsumer {
    public final int variant;
    public final Integer value;

    public BundleIntSetter(int i, Integer num) {
        this.variant = i;
        this.value = num;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        Integer num = this.value;
        switch (i) {
            case 0:
                Bundle bundle = (Bundle) obj;
                if (num != null) {
                    bundle.putInt("", num.intValue());
                    return;
                }
                return;
            default:
                Bundle bundle2 = (Bundle) obj;
                if (num != null) {
                    // Any variant other than 0 caps the value, so 35 is stored as 20 while 7 stays
                    // 7.
                    bundle2.putInt("", Math.min(num.intValue(), 20));
                    return;
                }
                return;
        }
    }
}

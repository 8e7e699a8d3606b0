/*
 * Adds no members and forwards the binder, the descriptor and the int unchanged to BaseProxy.
 */
package unnamed;

import android.os.IBinder;

public final class MobileAdsSettingManagerProxy2
extends BaseProxy
implements MobileAdsSettingManagerClient {
    public MobileAdsSettingManagerProxy2(IBinder iBinder, String string3, int n) {
        super(iBinder, string3, n);
    }
}

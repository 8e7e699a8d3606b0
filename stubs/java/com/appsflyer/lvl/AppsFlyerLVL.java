// Stand-in (test/start class path only) for AppsFlyer's optional LVL module (Play licence verification that
// the AppsFlyer SDK reports with its events), which Maven does not serve with af-android-sdk: without it the
// SDK's init and logEvent fail under Robolectric. There is no licensing service here: every check fails.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licensing service"));
    }
}

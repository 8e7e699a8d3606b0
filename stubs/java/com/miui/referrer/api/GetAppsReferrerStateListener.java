// Stand-in (test/start class path only) for the listener type of Xiaomi's GetApps install-referrer library,
// an optional AppsFlyer companion that Maven does not serve here: the JVM's verifier needs the type to load
// AppsFlyer's init, while Android loads it lazily. The referrer client itself stays absent, so AppsFlyer finds
// no GetApps store, as on a device without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}

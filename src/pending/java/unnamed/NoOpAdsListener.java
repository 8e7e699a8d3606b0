/*
 * An ad listener that does nearly nothing: its setters and attach/show calls ignore their input,
 * and its getters return an empty Bundle, an empty name, null, false or zero. Only the two load
 * methods act. Each logs that the lightweight ads SDK needs current Google Play services, then
 * posts a TaskRunnable holding the callback to the main-thread handler, so the callback is reached
 * later on that thread and not inside the load call itself.
 */
package unnamed;

import android.os.Bundle;

public final class NoOpAdsListener extends AdListenerBase {
    @Override
    public final void attach(ObjectHandle handle) {
    }

    @Override
    public final void setTimeout(long timeout) {
    }

    @Override
    public final void loadAd(AdRequestInfo request, AdLoadCallback callback) {
        AdLog.debug("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The TaskRunnable is built with 6 and the load callback, then posted rather than run in
        // place.
        MainThread.handler.post(new TaskRunnable(6, callback));
    }

    @Override
    public final void show(ObjectHandle handle, boolean immersive) {
    }

    @Override
    public final void setImmersive(boolean immersive) {
    }

    @Override
    public final void setOptions(CallbackOptions options) {
    }

    @Override
    public final Bundle getMetadata() {
        return new Bundle();
    }

    @Override
    public final String getAdapterName() {
        return "";
    }

    @Override
    public final void setEventCallback(EventCallback callback) {
    }

    @Override
    public final void notifyLoaded(LoadEventListener listener) {
    }

    @Override
    public final AdInfo getAdInfo() {
        return null;
    }

    @Override
    public final boolean isLoaded() {
        // Always reports not loaded, and getExpiration, getAdInfo and getResponseId likewise
        // report nothing.
        return false;
    }

    @Override
    public final long getExpiration() {
        return 0L;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final ResponseDetails getResponseDetails() {
        return null;
    }

    @Override
    public final void setImpressionListener(ImpressionListener listener) {
    }

    @Override
    public final void setServerData(ServerData data) {
    }

    @Override
    public final void loadAdAsync(AdRequestInfo request, AdLoadCallback callback) {
        AdLog.debug("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Does the same as loadAd: it logs the same message and posts the same kind of task.
        MainThread.handler.post(new TaskRunnable(6, callback));
    }
}

/*
 * Base for handlers that accept requests by URL and report precache events to their owner. The
 * owner is held weakly, so events are dropped once it is collected; context and cache key are
 * fixed at construction from the owner.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class PrecacheHandler {
    public final Context context;
    public final String cacheKey;
    public final WeakReference ownerRef;

    public PrecacheHandler(PrecacheHost owner) {
        Context context = owner.getContext();
        this.context = context;
        this.cacheKey = AppConfig.instance.helpers.resolveCacheKey(context, owner.getVersionInfo().version);
        this.ownerRef = new WeakReference(owner);
    }

    public void precache() {
    }

    public abstract void onAttach();

    /**
     * Both request methods default to matches(url) and ignore headers and callback.
     */
    public boolean handleRequest(String url, String[] headers) {
        return matches(url);
    }

    public boolean handleRequestWithResult(String url, String[] headers, RequestCallback callback) {
        return matches(url);
    }

    public void onProgress(int progress) {
    }

    public void onError(int error) {
    }

    public void onStatus(int status) {
    }

    public void onResult(int result) {
    }

    public abstract boolean matches(String url);

    public final void postEvent(String eventName, String param1, String param2, String param3) {
        MainThread.handler.post(new PrecacheEventTask((Object) this, eventName, param1, (Object) param2, (Object) param3, 0));
    }

    public final void sendPrecacheEvent(HashMap eventData) {
        // A cleared reference gives null here, and the event is then discarded without error.
        PrecacheHost host = (PrecacheHost) this.ownerRef.get();
        if (host != null) {
            host.dispatchEvent("onPrecacheEvent", eventData);
        }
    }
}

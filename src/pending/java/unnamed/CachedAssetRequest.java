/*
 * Network layer that tries GmsAssetNetwork for asset requests before falling back to the base HTTP
 * path. createVolleyQueue wires it into a started request queue backed by a disk cache.
 * performRequest diverts only requests whose method is 0, whose whole URL matches a pattern read
 * from the flag store, and whose availability check returns 0.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

public final class CachedAssetRequest extends BaseNetwork {
    public final Context context;

    public CachedAssetRequest(Context context, HttpStack httpStack) {
        super(httpStack);
        this.context = context;
    }

    public static RequestQueue createVolleyQueue(Context context) {
        // The cache lives in an "admob_volley" folder under the app cache dir, and the queue is
        // started here, so callers receive a running queue.
        RequestQueue queue = new RequestQueue(new DiskCache(new File(context.getCacheDir(), "admob_volley")), new CachedAssetRequest(context, new HttpStack(27)));
        queue.start();
        return queue;
    }

    @Override
    public final NetworkResponse performRequest(Request request) {
        NetworkResponse response;
        if (request.method == 0) {
            FlagKey patternFlag = AdFlags.ASSET_URL_PATTERN;
            if (Pattern.matches((String) FlagStore.INSTANCE.reader.get(patternFlag), request.url)) {
                Gms_BoundAsset boundAsset = ClientSingletons.INSTANCE.client;
                if (PlayServicesAvailability.INSTANCE.checkAvailability(this.context, 13400000) == 0) {
                    response = new GmsAssetNetwork(this.context, 3).performRequest(request);
                    // A null response counts as failure and drops through to the base network.
                    if (response != null) {
                        AdLog.debug("Got gmscore asset response: " + request.url);
                        return response;
                    }
                    AdLog.debug("Failed to get gmscore asset response: " + request.url);
                }
            }
        }
        return super.performRequest(request);
    }
}

/*
 * Callable that gathers one kind of device, app or config information, chosen by the type code set
 * at construction; call() switches on it and returns a small result object or null. The static
 * instances cover codes 0, 1, 3, 4, 7, 8 and 9. The AdIdCache constructor produces code 5, and
 * codes 2 and 6 are reachable only through the int constructor. Several branches read the shared
 * singletons AppConfig.instance and RemoteConfigHolder.instance and the static AdIdCache.cachedId,
 * so their results depend on that shared state at the time call() runs.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class InfoCollector implements Callable {
    public static final InfoCollector storageMounted = new InfoCollector(0);
    public static final InfoCollector platformModule = new InfoCollector(1);
    public static final InfoCollector adIdInfo = new InfoCollector(3);
    public static final InfoCollector memoryInfo = new InfoCollector(4);
    public static final InfoCollector configValues = new InfoCollector(7);
    /**
     * Codes 8 and 9 have no branch of their own and return null through the default branch.
     */
    public static final InfoCollector nullResult = new InfoCollector(8);
    public static final InfoCollector nullResultAlt = new InfoCollector(9);
    public final int type;

    /**
     * The cache argument is not kept; this overload only selects code 5.
     */
    public InfoCollector(AdIdCache adIdCache) {
        this.type = 5;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                // Calling equals on the literal means a null storage state gives false instead of
                // an exception.
                return "mounted".equals(Environment.getExternalStorageState());
            case 1:
                {
                    ScriptObject platform = new PlatformObject("internal.platform", 4);
                    platform.properties.put("getVersion", new PlatformObject("getVersion", 3));
                    return platform;
                }
            case 2:
                {
                    AppConfig appConfig = AppConfig.instance;
                    appConfig.getClass();
                    // Elapsed milliseconds since the stored snapshot's timestamp; a current time
                    // of 10,000 and a timestamp of 4,000 give 6,000.
                    long uptime = System.currentTimeMillis() - appConfig.core.getStore().getSnapshot().timestampMillis;
                    return new AppUptime(uptime);
                }
            case 3:
                {
                    AppConfig appConfig = AppConfig.instance;
                    IdProvider idProvider = appConfig.idProvider;
                    String advertisingId;
                    // The advertising id is read under the provider's lock, while the tracking
                    // flag on the next line is read separately, outside it.
                    synchronized (idProvider.lock) {
                        advertisingId = (String) idProvider.advertisingId;
                    }
                    boolean isAdTrackingLimited = appConfig.idProvider.isAdTrackingLimited();
                    return new BundleKeyWriter(advertisingId, isAdTrackingLimited);
                }
            case 4:
                {
                    // The three runtime figures and the WebView count are always included; the
                    // ActivityManager figures and the processor count are added only when the
                    // remote flag is on.
                    Bundle bundle = new Bundle();
                    Runtime runtime = Runtime.getRuntime();
                    bundle.putLong("runtime_free", runtime.freeMemory());
                    bundle.putLong("runtime_max", runtime.maxMemory());
                    bundle.putLong("runtime_total", runtime.totalMemory());
                    AppConfig appConfig = AppConfig.instance;
                    bundle.putInt("web_view_count", appConfig.core.webViewCount.get());
                    ConfigKey configKey = RemoteConfigKeys.memoryInfoEnabled;
                    if ((Boolean) RemoteConfigHolder.instance.values.get(configKey)) {
                        ActivityManager.MemoryInfo info = MemoryInfoUtils.getMemoryInfo(appConfig.core.context);
                        if (info != null) {
                            // The advertisedMem field exists only from API level 34.
                            if (Build.VERSION.SDK_INT >= 34) {
                                bundle.putLong("a_ad_mem", info.advertisedMem);
                            }
                            bundle.putLong("a_total", info.totalMem);
                            bundle.putLong("a_avai", info.availMem);
                            bundle.putLong("a_threshold", info.threshold);
                            bundle.putBoolean("a_is_low_mem", info.lowMemory);
                        }
                        // The processor count is added whenever the flag is on, even if
                        // getMemoryInfo returned null.
                        bundle.putLong("runtime_avai_processors", runtime.availableProcessors());
                    }
                    return new BundleResult(1, bundle);
                }
            case 5:
                {
                    ConfigKey enabledKey = RemoteConfigKeys.adIdSignalEnabled;
                    RemoteConfigHolder holder = RemoteConfigHolder.instance;
                    IdentityInfo identityInfo;
                    // With the signal off, the result carries a null id. With it on, the cache
                    // flag decides between reusing AdIdCache.cachedId and reading IdStore on every
                    // call.
                    if ((Boolean) holder.values.get(enabledKey)) {
                        ConfigKey cacheKey = RemoteConfigKeys.adIdCacheEnabled;
                        if ((Boolean) holder.values.get(cacheKey)) {
                            // the id is looked up once and then reused
                            String cachedId = AdIdCache.cachedId;
                            // A null lookup result is not remembered, so the next call tries
                            // again.
                            if (cachedId == null) {
                                IdStore ids = AppConfig.instance.ids;
                                cachedId = IdStore.getId();
                                AdIdCache.cachedId = cachedId;
                            }
                            identityInfo = new IdentityInfo(cachedId, 3);
                        } else {
                            IdStore ids = AppConfig.instance.ids;
                            String id = IdStore.getId();
                            identityInfo = new IdentityInfo(id, 3);
                        }
                    } else {
                        identityInfo = new IdentityInfo(null, 3);
                    }
                    return identityInfo;
                }
            case 6:
                {
                    JSONObject object = new JSONObject();
                    return new JsonResult(2, object);
                }
            case 7:
                {
                    HashMap map = new HashMap<>();
                    ConfigKey keysKey = RemoteConfigKeys.propertyKeys;
                    RemoteConfigHolder holder = RemoteConfigHolder.instance;
                    String keys = (String) holder.values.get(keysKey);
                    // A null or empty key list yields an empty map, and so does an SDK level below
                    // the configured minimum.
                    if (keys != null && !keys.isEmpty()) {
                        int sdk = Build.VERSION.SDK_INT;
                        ConfigKey minSdkKey = RemoteConfigKeys.propertyKeysMinSdk;
                        if (sdk >= ((Integer) holder.values.get(minSdkKey)).intValue()) {
                            // The limit -1 keeps trailing empty pieces, so "a,b," yields the keys
                            // "a", "b" and "", each read through PropertyReader.
                            for (String key : keys.split(",", -1)) {
                                map.put(key, PropertyReader.read(key));
                            }
                        }
                    }
                    return new MapResult(map, 1);
                }
            default:
                // Reached for codes 8 and 9 and for any code without a branch.
                return null;
        }
    }

    public InfoCollector(int i) {
        this.type = i;
    }
}

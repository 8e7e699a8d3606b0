/*
 * Builds one shared OkHttp client when the class loads, and a service that is created lazily.
 * fetchArticles collects device details into a Device: the session id, the Android ID, brand and
 * device names, a UTC offset label and the app version code. It wraps the Device in a
 * GetArticlesReq and hands it, with the caller's continuation, to the service's getArticles call.
 */
package unnamed;

import android.icu.util.TimeZone;
import android.provider.Settings;

import com.dalsaren.worldroid.utils.network.bean.article.Device;
import com.dalsaren.worldroid.utils.network.bean.article.req.GetArticlesReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.StringCompanionObject;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

// Обёртка для запросов статей
public abstract class ArticleApi {

    /**
     * Created on the first getValue call in fetchArticles and reused afterwards.
     */
    public static final Lazy lazyService = LazyKt.lazy(new ProviderLambda(10));
    public static final OkHttpClient httpClient;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in list order, so the logger added next records the request
        // after this interceptor has handled it.
        RequestInterceptor interceptor = new RequestInterceptor(3);
        ((ArrayList) builder.interceptors()).add(interceptor);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with their headers, but not bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        ((ArrayList) builder.interceptors()).add(logging);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);
        httpClient = builder.build();
    }

    public static Object fetchArticles(Continuation continuation) {
        FacadeService service = (FacadeService) lazyService.getValue();
        String sessionId = AppInfo.sessionId();
        String androidId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), "android_id");
        // Dereferences the ID, so a null value fails here with a NullPointerException rather than
        // inside the request.
        androidId.getClass();
        String brand = BuildInfo.deviceNames().second;
        String device = BuildInfo.deviceNames().first;
        StringCompanionObject format = StringCompanionObject.INSTANCE;
        // A raw offset excludes daylight saving. For example, 19800000 ms gives hours 5 and
        // minutes 30, so "UTC+05:30". An offset of -12600000 gives hours -3 and minutes -30, which
        // the sign and Math.abs turn into "UTC-03:30".
        int offset = TimeZone.getTimeZone(TimeZone.getDefault().getID()).getRawOffset();
        int hours = offset / 3600000;
        int minutes = offset % 3600000 / 60000;
        String p = TextUtil.concat("UTC", hours >= 0 ? "+" : "-",
                String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(Math.abs(hours))}, 1)), ":",
                String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(Math.abs(minutes))}, 1)));
        String packageName = AppContextHolder.getContext().getPackageName();
        packageName.getClass();
        // The version code is narrowed to int to fit the Device field.
        int version = (int) AppInfo.versionCode(packageName);
        Device dev = new Device(sessionId, androidId, brand, device, p, version, 1);
        GetArticlesReq req = new GetArticlesReq(dev);
        // Returns whatever the service call returns, which for a suspend call may be the
        // suspension marker rather than the response.
        return service.getArticles(req, continuation);
    }
}

package unnamed;

import android.icu.util.TimeZone;
import android.provider.Settings;

import com.dalsaren.worldroid.utils.network.bean.article.Device;
import com.dalsaren.worldroid.utils.network.bean.article.req.GetArticlesReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

// Обёртка для запросов статей
public abstract class ArticleApi {

    public static final SynchronizedLazy lazyService = LazyFactory.create(new ProviderLambda(10));
    public static final HttpClient httpClient;

    static {
        HttpClientBuilder builder = new HttpClientBuilder();
        RequestInterceptor interceptor = new RequestInterceptor(3);
        ((ArrayList) builder.interceptors).add(interceptor);
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.level = LogLevel.HEADERS;
        ((ArrayList) builder.interceptors).add(logging);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, unit);
        builder.readTimeout = Durations.checkedMillis(30L, unit);
        builder.writeTimeout = Durations.checkedMillis(30L, unit);
        httpClient = new HttpClient(builder);
    }

    public static Object fetchArticles(FetchContinuation continuation) {
        ArticleService service = (ArticleService) lazyService.getValue();
        String sessionId = AppInfo.sessionId();
        String androidId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), "android_id");
        androidId.getClass();
        String brand = (String) BuildInfo.deviceNames().second;
        String device = (String) BuildInfo.deviceNames().first;
        StringCompanion format = StringCompanion.INSTANCE;
        int offset = TimeZone.getTimeZone(TimeZone.getDefault().getID()).getRawOffset();
        int hours = offset / 3600000;
        int minutes = offset % 3600000 / 60000;
        String p = TextUtil.concat("UTC", hours >= 0 ? "+" : "-",
                String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(Math.abs(hours))}, 1)), ":",
                String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(Math.abs(minutes))}, 1)));
        String packageName = AppContextHolder.getContext().getPackageName();
        packageName.getClass();
        int version = (int) AppInfo.versionCode(packageName);
        Device dev = new Device(sessionId, androidId, brand, device, p, version, 0, 64, null);
        GetArticlesReq req = new GetArticlesReq(dev);
        return service.getArticles(req, continuation);
    }
}

package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/** The config server's client: ApiService at https://conf.app.example/, no converter (bodies stay raw). */
object ApiClient {
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()

    @JvmField
    val instance: Lazy<ApiService> = lazy {
        Retrofit.Builder()
            .baseUrl(BaseUrls.of("https://conf.app.example/"))
            .client(httpClient)
            .build()
            .create(ApiService::class.java)
    }
}

/** The config service as RemoteConfigLoader names it. */
val configApi: Lazy<ApiService> get() = ApiClient.instance

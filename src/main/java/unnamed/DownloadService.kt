package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Downloads of whole files by their full URL (the catalog's download links). */
interface DownloadService {
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}

/**
 * The download service (BackgroundTaskFunction's case 22: base https://www.google.com, its own
 * client); links to the app's own servers go where the BaseUrls setting points.
 */
object DownloadClient {
    @JvmStatic
    val service: DownloadService by lazy {
        Retrofit.Builder()
            .baseUrl("https://www.google.com")
            .client(OkHttpClient.Builder().addInterceptor(BaseUrls.interceptor).build())
            .build()
            .create(DownloadService::class.java)
    }
}

package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The chum server's client (share-group-api). Each call carries the user's token (UserInfoSync),
 * which tells the server who calls; the code reaches the service under several names
 * (service, apiService(), chatApi()).
 */
object NetworkHolder {
    const val BASE_URL = "https://share-group-api.app.example"

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val token = runBlocking { UserInfoSync.getToken2() }
            val request = chain.request().newBuilder()
            if (!token.isNullOrEmpty()) request.header("token", token)
            chain.proceed(request.build())
        }
        .addInterceptor(BaseUrls.interceptor)
        .build()

    val service: ShareGroupService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ShareGroupService::class.java)
    }

    fun apiService(): ShareGroupService = service

    fun chatApi(): ShareGroupService = service
}

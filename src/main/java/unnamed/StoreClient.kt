package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The store server's client: RequestService at https://store.app.example/ with a JSON converter (DispatchingFunction0's case 2). */
object StoreClient {
    @JvmStatic
    val service: RequestService by lazy {
        Retrofit.Builder()
            .baseUrl(BaseUrls.of("https://store.app.example/"))
            .client(ApiClient.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RequestService::class.java)
    }
}

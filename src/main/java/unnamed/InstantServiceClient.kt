package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The transactions service as OfferCodeClaimer holds it: GraphicsApi at
 * https://graphics-transaction.example/ with a JSON converter (DependencyFactory's case 8).
 */
class InstantServiceClient(
    client: OkHttpClient = OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build(),
) : GraphicsApi by Retrofit.Builder()
    .baseUrl(BaseUrls.of("https://graphics-transaction.example/"))
    .client(client)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(GraphicsApi::class.java)

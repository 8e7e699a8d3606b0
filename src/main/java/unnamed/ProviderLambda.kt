package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A lazy value's provider, chosen by [id]; 10: the articles service (as DispatchingFunction0's case 10 builds it). */
class ProviderLambda(val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        10 -> Retrofit.Builder()
            .baseUrl(BaseUrls.of("https://faccore.partner.example"))
            .client(ArticleApi.httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FacadeService::class.java)
        else -> throw IllegalArgumentException("ProviderLambda $id")
    }
}

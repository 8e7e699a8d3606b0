package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** One catalog request: what it asks the catalog service for. */
fun interface ApiCall {
    suspend fun call(api: RemoteApi): Any?
}

/**
 * Holds the catalog service (RemoteApi on https://graphics.api.example/, as ActionTask's builder
 * makes it; BaseUrls' setting sends its requests to this machine) and runs its requests: any failure of a request (network, server, body) gives null,
 * a cancellation stays a cancellation. The id endpoints answer with one list field, which the
 * `post` helpers hand back.
 */
object ResourceApi {
    val api: RemoteApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://graphics.api.example/")
            .client(OkHttpClient.Builder().addInterceptor(BaseUrls.interceptor).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RemoteApi::class.java)
    }

    /** The holder itself (callers write ResourceApi.shared.fetch). */
    @JvmField
    val shared: ResourceApi = this

    private val gson = Gson()

    /** Runs one request on the catalog service; null when it fails. */
    suspend fun fetch(path: String, call: ApiCall): Any? = try {
        call.call(api)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /** POSTs body to an id endpoint and reads its list field as [type]; null when it fails. */
    suspend fun <T> postList(path: String, body: Any, type: Type): T? = try {
        val answer = api.post(path, body)
        val list = answer.entrySet().firstOrNull { it.value.isJsonArray }?.value ?: JsonArray()
        gson.fromJson<T>(list, type)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend inline fun <reified T> post(path: String, body: Any): T? = postList(path, body, object : TypeToken<T>() {}.type)

    suspend inline fun <reified T> request(path: String, body: Any): T? = post(path, body)

    suspend inline fun <reified T> postForList(path: String, body: Any): T? = post(path, body)

    /** POSTs the ids the block gives to an id endpoint. */
    suspend inline fun <reified T> fetch(path: String, ids: () -> List<Long>): T? = post(path, IdsRequest(ids()))

    /** Materials (widgets, DIY backgrounds, themes' resources) by their resource ids. */
    suspend inline fun <reified T> fetchResources(ids: List<Long>): T? = post("materials/ids", IdsRequest(ids))

    suspend fun getResourcesByIds(ids: List<Long>): List<ResourceDto>? = fetchResources<List<ResourceDto>>(ids)
}

package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The store/config server (https://conf.app.example/): the remote config sections named in
 * [types] (comma-separated) for an app and version, as DES-encrypted JSON.
 */
interface ApiService {
    @GET("api/public/v1/config")
    suspend fun fetch(
        @Query("app_id") appId: String,
        @Query("types") types: String,
        @Query("version") version: String,
        @Query("timestamp") timestamp: String,
    ): Response<ResponseBody>

    /** The same request, as SubKzConfigLoader names it. */
    @GET("api/public/v1/config")
    suspend fun fetchConfig(
        @Query("app_id") appId: String,
        @Query("types") types: String,
        @Query("version") version: String,
        @Query("timestamp") timestamp: String,
    ): Response<ResponseBody>
}

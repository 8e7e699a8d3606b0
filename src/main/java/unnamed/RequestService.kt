/*
 * Declares one suspending call that sends a ServiceRequest and returns a ResponseBody.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.ResponseBody

interface RequestService {
    @POST("ISO1801101")
    suspend fun execute(@Body request: ServiceRequest): ResponseBody
}

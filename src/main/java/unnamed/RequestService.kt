/*
 * Declares one suspending call that sends a ServiceRequest and returns an EncryptedPayload.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST

interface RequestService {
    @POST("ISO1801101")
    suspend fun execute(@Body request: ServiceRequest): EncryptedPayload
}

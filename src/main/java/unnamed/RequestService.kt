/*
 * Declares one suspending call that sends a ServiceRequest and returns a ResponseBody.
 */
package unnamed

import okhttp3.ResponseBody

interface RequestService {
    @Identifier("ISO1801101")
    suspend fun execute(@Payload request: ServiceRequest): ResponseBody
}

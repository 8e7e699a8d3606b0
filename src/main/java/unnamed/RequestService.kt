/*
 * Declares one suspending call that sends a ServiceRequest and returns an EncryptedPayload.
 */
package unnamed

interface RequestService {
    @Identifier("ISO1801101")
    suspend fun execute(@Payload request: ServiceRequest): EncryptedPayload
}

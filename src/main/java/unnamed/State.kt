/*
 * Pairs two lookup maps between receivers and provider names, one per direction.
 */
package unnamed

data class State(
    val receiverToProviderName: Map<String, String>,
    val providerNameToReceivers: Map<String, List<String>>
)

/*
 * Only a private constructor exists, so no outside code can create instances.
 */
package unnamed

class DefaultCtorMarker private constructor()

/*
 * Identifies a connection route by its address, proxy and socket address; equals and hashCode
 * cover all three. toString builds a short text from the URL host, the port when needed, and the
 * resolved socket host with its port.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

/** A specific route a connection may be routed through.  */
class ProxyRoute(
    val address: Address,
    val proxy: Proxy,
    /** Returns the IP address and port to connect to.  */
    val socketAddress: InetSocketAddress,
) {
    override fun equals(other: Any?): Boolean {
        if (other is ProxyRoute) {
            return other.address == address && other.proxy == proxy && other.socketAddress == socketAddress
        }

        return false
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String {
        val result = StringBuilder()
        val address = address.url
        val uriHost = address.host
        val socketHost = socketAddress.address?.hostAddress?.let { canonicalize(it) }

        // A host containing a colon is an IPv6 literal and is bracketed so the port suffix stays
        // readable.
        if (uriHost.contains(":")) {
            result.append("[").append(uriHost).append("]")
        } else {
            result.append(uriHost)
        }

        // The URL port is shown when it differs from the socket port, or when the host already
        // equals the resolved IP, since no socket part follows in that case.
        if (address.port != socketAddress.port || uriHost == socketHost) {
            result.append(":").append(address.port)
        }

        // A host name that differs from the resolved IP gets " at " for a direct route or " via
        // proxy " otherwise, then the socket host and port.
        if (uriHost != socketHost) {
            result.append(
                if (proxy == Proxy.NO_PROXY) {
                    " at "
                } else {
                    " via proxy "
                },
            )
            // An unresolved socket address has no IP, so a placeholder is printed in its place.
            if (socketHost == null) {
                result.append("<unresolved>")
            } else if (socketHost.contains(":")) {
                result.append("[").append(socketHost).append("]")
            } else {
                result.append(socketHost)
            }
            result.append(":").append(socketAddress.port)
        }

        return result.toString()
    }
}

/*
 * Tracks the latest network capabilities and blocked status reported by ConnectivityManager and
 * sends a NetworkResult to every registered callback when either changes. All shared fields are
 * guarded by LOCK. notifyRequests computes results under the lock and invokes the callbacks only
 * after releasing it.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

object NetworkStateMonitor : ConnectivityManager.NetworkCallback() {
    @JvmField
    var capabilities: NetworkCapabilities? = null

    @JvmField
    var hasCapabilities = false

    @JvmField
    var blocked: Boolean? = null

    @JvmField
    val LOCK = Any()

    /**
     * Maps each callback to the request it needs. LinkedHashMap keeps insertion order, so
     * callbacks are notified in registration order.
     */
    @JvmField
    val requests: LinkedHashMap<(NetworkResult) -> Unit, NetworkRequest> =
        LinkedHashMap<(NetworkResult) -> Unit, NetworkRequest>()

    @JvmStatic
    fun notifyRequests() {
        val list = arrayListOf<Pair<(NetworkResult) -> Unit, NetworkResult>>()
        synchronized(LOCK) {
            // Nothing is reported until both capabilities and the blocked status are known
            if (!hasCapabilities || blocked == null) {
                Logger.get()
                return
            }
            for (entry in requests) {
                val callback = entry.key
                val request = entry.value
                val isBlocked = blocked!!
                // A callback gets Granted only when the network is not blocked and the current
                // capabilities satisfy its request; otherwise it gets Denied(7).
                val result: NetworkResult =
                    if (!isBlocked && request.canBeSatisfiedBy(capabilities)) Granted else Denied(7)
                list.add(callback to result)
            }
        }
        for (pair in list) {
            val callback = pair.first
            val result = pair.second
            callback.invoke(result)
        }
    }

    override fun onBlockedStatusChanged(network: Network, isBlocked: Boolean) {
        Logger.get()
        synchronized(LOCK) {
            // A repeated status returns early, so identical reports trigger no notification.
            if (blocked == isBlocked) {
                return
            }
            blocked = isBlocked
        }
        notifyRequests()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        Logger.get()
        synchronized(LOCK) {
            capabilities = networkCapabilities
            hasCapabilities = true
        }
        notifyRequests()
    }

    override fun onLost(network: Network) {
        Logger.get()
        synchronized(LOCK) {
            // Unlike the other callbacks, this one sends Denied(7) to every callback directly
            // while LOCK is held. hasCapabilities and blocked keep their current values.
            capabilities = null
            for (callback in requests.keys) {
                callback.invoke(Denied(7))
            }
        }
    }
}

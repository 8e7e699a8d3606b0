/*
 * Keeps a Compose mutable state in step with connectivity. On each available, capabilities-changed
 * and lost callback, it ignores the network passed in, asks Utils.isNetworkAvailable about the
 * whole ConnectivityManager again and stores the answer. The stored value therefore depends only
 * on that check, not on which callback fired.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import androidx.compose.runtime.MutableState;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;
    public final MutableState availability;

    public NetworkAvailabilityCallback(MutableState availability,
                                       ConnectivityManager cm) {
        this.availability = availability;
        this.connectivityManager = cm;
    }

    @Override
    public final void onAvailable(Network n) {
        Boolean avail = Utils.isNetworkAvailable(connectivityManager);
        availability.setValue(avail);
    }

    @Override
    public final void onCapabilitiesChanged(Network n, NetworkCapabilities caps) {
        Boolean avail = Utils.isNetworkAvailable(connectivityManager);
        availability.setValue(avail);
    }

    @Override
    public final void onLost(Network n) {
        Boolean avail = Utils.isNetworkAvailable(connectivityManager);
        availability.setValue(avail);
    }
}

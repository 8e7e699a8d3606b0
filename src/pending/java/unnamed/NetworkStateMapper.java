/*
 * Network monitor that holds a context, listener, dispatcher and the telephony service, together
 * with a static table mapping NetworkInfo.DetailedState values to coarser ConnectionState values.
 * The table is filled once at class load and keyed by enum ordinal, so a lookup must use a
 * DetailedState's ordinal.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

public final class NetworkStateMapper extends MonitorBase {
    /**
     * Static, so all instances share one table; it is written only in the static initializer
     * below.
     */
    public static final SparseArray stateMap = new SparseArray();
    public final Context context;
    public final NetworkListener listener;
    public final EventDispatcher dispatcher;
    public final TelephonyManager telephonyManager;
    public int retryCount = 0;

    public NetworkStateMapper(Context context, NetworkListener listener, EventDispatcher dispatcher, EventSink sink, TaskExecutor executor) {
        super(7, sink, executor);
        this.context = context;
        this.listener = listener;
        this.dispatcher = dispatcher;
        // The "phone" system service is cast to TelephonyManager.
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
    }

    static {
        // CONNECTED maps to CONNECTED. Authenticating, connecting, obtaining an IP address, the
        // captive portal check and verifying a poor link all count as CONNECTING. Blocked, failed,
        // idle, scanning and disconnected count as DISCONNECTED, while DISCONNECTING and SUSPENDED
        // keep states of their own.
        stateMap.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), ConnectionState.CONNECTED);
        stateMap.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), ConnectionState.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), ConnectionState.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), ConnectionState.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), ConnectionState.DISCONNECTING);
        stateMap.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.FAILED.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.IDLE.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.SCANNING.ordinal(), ConnectionState.DISCONNECTED);
        stateMap.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), ConnectionState.SUSPENDED);
        stateMap.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), ConnectionState.CONNECTING);
        stateMap.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), ConnectionState.CONNECTING);
    }
}

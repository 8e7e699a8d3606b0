/*
 * Binder interface through which a WidgetResult is delivered to a listener.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteDataListener extends IInterface {
    void onDataReceived(WidgetResult result);
}

/*
 * Binder interface delivering widget callback arguments, results and int status codes.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteWidgetCallback extends IInterface {
    void onCallback(WidgetCallbackArg widgetCallbackArg);

    void onResult(WidgetResult widgetResult);

    void onStatus(int i);
}

/*
 * Binder callback interface that receives a status code, a widget result or a cancellation.
 */
package unnamed;

import android.os.IInterface;

public interface IServiceCallback extends IInterface {
    void onStatus(int status);
    void onResult(WidgetResult result);
    void onCancel();
}

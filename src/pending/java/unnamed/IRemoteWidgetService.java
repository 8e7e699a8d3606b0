/*
 * Remote interface built on IInterface: it attaches, finds, detaches, positions and titles w54
 * widgets, refreshes, sets zta options and registers or unregisters callbacks.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteWidgetService extends IInterface {
    void attachWidget(w54 widget);

    w54 findWidget(String id);

    void onDetach(w54 widget);

    void refresh();

    void registerCallback(w54 callback);

    void setOptions(zta options);

    void setPosition(w54 widget, int position);

    void setTitle(w54 widget, String title);

    void unregisterCallback(w54 callback);
}

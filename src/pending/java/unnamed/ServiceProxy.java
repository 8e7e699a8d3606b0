/*
 * Binder client for ResultService. It sends a WidgetResult by writing it after the header from
 * createVersionParcel, then passes the parcel to transactNoReply with transaction code 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy extends BaseProxy implements ResultService {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void sendResult(WidgetResult widgetResult) {
        Parcel createVersionParcel = createVersionParcel();
        ParcelUtils.writeParcelable(createVersionParcel, widgetResult);
        transactNoReply(createVersionParcel, 4);
    }
}

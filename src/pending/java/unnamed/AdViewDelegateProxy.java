/*
 * Binder proxy that implements IRemoteWidgetService by forwarding each call to a remote native ad
 * view delegate. Every method starts from the base class's request parcel, writes its arguments in
 * a fixed order and sends one transaction code per method. Only findWidget reads a result, turning
 * the reply parcel into an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdViewDelegateProxy extends BaseProxy implements IRemoteWidgetService {
    public AdViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 3);
    }

    @Override
    public final void setTitle(ObjectWrapper widget, String title) {
        Parcel parcel = createVersionParcel();
        // The title string is written before the wrapper; the remote side reads fields in write
        // order, so swapping the two would misread the call.
        parcel.writeString(title);
        ParcelUtils.writeInterface(parcel, widget);
        transactNoReply(parcel, 1);
    }

    @Override
    public final void unregisterCallback(ObjectWrapper widget) {
        Parcel parcel = createVersionParcel();
        ParcelUtils.writeInterface(parcel, widget);
        transactNoReply(parcel, 3);
    }

    @Override
    public final void registerCallback(ObjectWrapper widget) {
        Parcel parcel = createVersionParcel();
        ParcelUtils.writeInterface(parcel, widget);
        transactNoReply(parcel, 7);
    }

    @Override
    public final void setPosition(ObjectWrapper widget, int n) {
        Parcel parcel = createVersionParcel();
        ParcelUtils.writeInterface(parcel, widget);
        // The int follows the wrapper for the same read-order reason.
        parcel.writeInt(n);
        transactNoReply(parcel, 5);
    }

    @Override
    public final ObjectWrapper findWidget(String adsView) {
        Parcel parcel = createVersionParcel();
        parcel.writeString(adsView);
        // Code 2 is the only round trip here; the reply parcel is decoded by readWrapper.
        return ItemListUtils.readWrapper(transactWithReply(parcel, 2));
    }

    @Override
    public final void onDetach(ObjectWrapper widget) {
        Parcel parcel = createVersionParcel();
        ParcelUtils.writeInterface(parcel, widget);
        transactNoReply(parcel, 6);
    }

    @Override
    public final void setOptions(DelegateCallback options) {
        Parcel parcel = createVersionParcel();
        ParcelUtils.writeInterface(parcel, options);
        transactNoReply(parcel, 8);
    }

    @Override
    public final void attachWidget(ObjectWrapper widget) {
        Parcel parcel = createVersionParcel();
        ParcelUtils.writeInterface(parcel, widget);
        transactNoReply(parcel, 9);
    }
}

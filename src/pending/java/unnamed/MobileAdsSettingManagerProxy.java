/*
 * Client-side binder proxy. Each method builds a request parcel through createVersionParcel,
 * writes its arguments in a fixed order and sends the parcel with a numeric transaction code. Only
 * getAdapterInfoList reads a reply; the other calls go through transactNoReply. The write order in
 * each method must match the order the receiving side reads, because parcels carry no field names.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends BaseProxy implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 3);
    }

    @Override
    public final void setAdsSettingsListener(AdsSettingsListener adsSettingsListener, String str) {
        Parcel createVersionParcel = createVersionParcel();
        // The string argument is not sent; a null string is written in its place.
        createVersionParcel.writeString(null);
        // The listener goes in as a binder interface, after the string slot.
        ParcelUtils.writeInterface(createVersionParcel, adsSettingsListener);
        transactNoReply(createVersionParcel, 6);
    }

    @Override
    public final void initialize() {
        // No arguments: the parcel carries only what createVersionParcel put in it.
        transactNoReply(createVersionParcel(), 1);
    }

    @Override
    public final void setAppId(String str) {
        Parcel createVersionParcel = createVersionParcel();
        createVersionParcel.writeString(str);
        transactNoReply(createVersionParcel, 18);
    }

    @Override
    public final void openDebugMenu() {
        transactNoReply(createVersionParcel(), 19);
    }

    @Override
    public final void setRequestConfiguration(RequestConfigurationParcel requestConfigurationParcel) {
        Parcel createVersionParcel = createVersionParcel();
        ParcelUtils.writeParcelable(createVersionParcel, requestConfigurationParcel);
        transactNoReply(createVersionParcel, 14);
    }

    @Override
    public final List getAdapterInfoList() {
        Parcel transactWithReply = transactWithReply(createVersionParcel(), 13);
        // The typed list is built completely from the reply before recycle hands the parcel back,
        // so the returned list does not depend on that parcel.
        ArrayList createTypedArrayList = transactWithReply.createTypedArrayList(AdapterInfo.CREATOR);
        transactWithReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setRewardedListener(RewardedListener rewardedListener) {
        Parcel createVersionParcel = createVersionParcel();
        ParcelUtils.writeInterface(createVersionParcel, rewardedListener);
        transactNoReply(createVersionParcel, 12);
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) {
        Parcel createVersionParcel = createVersionParcel();
        ParcelUtils.writeInterface(createVersionParcel, appEventListener);
        transactNoReply(createVersionParcel, 11);
    }
}

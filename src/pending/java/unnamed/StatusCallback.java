/*
 * Binder interface that receives an int code and an ad request parcel.
 */
package unnamed;

import android.os.IInterface;

public interface StatusCallback extends IInterface {
    void onCode(int code);

    void notifyEvent(AdRequestParcel parcel);
}

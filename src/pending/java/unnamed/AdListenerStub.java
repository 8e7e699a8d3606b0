/*
 * Decodes incoming binder transactions by their code and forwards each one to the matching ad
 * listener callback, which subclasses implement.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdListenerStub extends BinderBase implements AdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                onAdClicked();
                break;
            case 2:
                // Codes 2 and 8 read their single argument and validate the parcel end before
                // invoking the callback.
                int readInt = parcel.readInt();
                ParcelUtils.validateEnd(parcel);
                onAdFailedToLoad(readInt);
                break;
            // Code 3 is accepted and acknowledged without any callback.
            case 3:
                break;
            case 4:
                onAdClosed();
                break;
            case 5:
                onAdOpened();
                break;
            case 6:
                onAdLoaded();
                break;
            case 7:
                onAdImpression();
                break;
            case 8:
                WidgetResult widgetResult = (WidgetResult) ParcelUtils.readParcelable(parcel, WidgetResult.CREATOR);
                ParcelUtils.validateEnd(parcel);
                onAdResult(widgetResult);
                break;
            case 9:
                onAdCompleted();
                break;
            default:
                // Unknown codes return false and write nothing to the reply; every handled code
                // writes a no-exception header to it.
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}

/*
 * A Binder stub for a native content ad that answers transaction codes 2 through 17 from its ad
 * id, a ContentAdData and a ContentAdListener. Getter codes write the no-exception header and then
 * one value: a string, list, Bundle or interface. Codes 10, 12, 13 and 14 pass events or click
 * data to the listener. Reads of images, logo and adInfo, and the calls on eventSink, hold the
 * monitor of the object they come from.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public final class NativeContentAdStub extends BinderStub implements IInterface {

    public final String adId;
    public final ContentAdListener adListener;
    public final ContentAdData contentAdData;

    public NativeContentAdStub(String adId, ContentAdListener listener, ContentAdData data) {
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
        this.adId = adId;
        this.adListener = listener;
        this.contentAdData = data;
    }

    // Dispatches an incoming transaction code; returns false for unknown codes.
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        IInterface wrapper;

        switch (code) {
            case 2:
                ContentAdListener listener = adListener;
                // A new ContentAdWrapper around the listener is made on each call to code 2.
                wrapper = new ContentAdWrapper(listener);
                // The no-exception header precedes the payload, matching the order in which a
                // caller reads the reply.
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrapper);
                break;
            case 3:
                String val = contentAdData.getHeadline();
                reply.writeNoException();
                reply.writeString(val);
                break;
            case 4:
                ContentAdData data2 = contentAdData;
                List images;
                synchronized (data2) {
                    // Only the reference is taken under the lock; the list itself is written out
                    // after the lock is released.
                    images = data2.images;
                }
                reply.writeNoException();
                reply.writeList(images);
                break;
            case 5:
                String val4 = contentAdData.getCallToAction();
                reply.writeNoException();
                reply.writeString(val4);
                break;
            case 6:
                ContentAdData data6 = contentAdData;
                synchronized (data6) {
                    wrapper = data6.logo;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrapper);
                break;
            case 7:
                String val7 = contentAdData.getBody();
                reply.writeNoException();
                reply.writeString(val7);
                break;
            case 8:
                String val8 = contentAdData.getAdvertiser();
                reply.writeNoException();
                reply.writeString(val8);
                break;
            case 9:
                Bundle extras = contentAdData.getExtras();
                reply.writeNoException();
                ParcelUtils.writeBundle(reply, extras);
                break;
            case 10:
                // Code 10 has no payload beyond the header.
                adListener.onAdImpression();
                reply.writeNoException();
                break;
            case 11:
                IVideoController wrapper2 = contentAdData.getVideoController();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrapper2);
                break;
            case 12:
                // Codes 12 to 14 read one Bundle argument, then run ParcelUtils.enforceNoDataAvail
                // on the parcel before acting on it.
                Bundle params = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ContentAdListener listener4 = adListener;
                synchronized (listener4) {
                    // The sink is fetched and called while holding the listener's monitor.
                    AdClickListener sink = listener4.eventSink;
                    sink.reportEvent(params);
                }
                reply.writeNoException();
                break;
            case 13:
                Bundle params2 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                boolean val12 = adListener.handleClick(params2);
                reply.writeNoException();
                // The boolean result travels as an int: 1 for true and 0 for false.
                reply.writeInt(val12 ? 1 : 0);
                break;
            case 14:
                Bundle params3 = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ContentAdListener listener7 = adListener;
                synchronized (listener7) {
                    AdClickListener sink2 = listener7.eventSink;
                    sink2.reportParams(params3);
                }
                reply.writeNoException();
                break;
            case 15:
                wrapper = contentAdData.getBillingService();
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrapper);
                break;
            case 16:
                ContentAdData data16 = contentAdData;
                synchronized (data16) {
                    wrapper = data16.adInfo;
                }
                reply.writeNoException();
                ParcelUtils.writeInterface(reply, wrapper);
                break;
            case 17:
                // Code 17 answers with the id given to the constructor, not with anything from
                // contentAdData.
                String val17 = adId;
                reply.writeNoException();
                reply.writeString(val17);
                break;
            default:
                return false;
        }
        // true marks the code as handled.
        return true;
    }
}

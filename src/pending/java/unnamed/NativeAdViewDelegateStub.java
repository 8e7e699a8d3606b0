/*
 * Binder stub that unpacks incoming transactions by code and forwards them to abstract methods of
 * IRemoteWidgetService. Codes 1 through 9 each read their arguments from the parcel, check that no
 * data remains, call the matching method and write a no-exception reply. Code 2 also writes the
 * returned widget. Any other code returns false to report that it was not handled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdViewDelegateStub extends BaseBinderStub implements IRemoteWidgetService {
    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    public NativeAdViewDelegateStub() {
        // The descriptor string given to the base class names the interface these transaction
        // codes belong to.
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        MediaContent mediaContent = null;
        if (code == 1) {
            // The read order must match the caller's write order: the string first, then the
            // binder.
            String readString = parcel.readString();
            RemoteObjectWrapper wrapper = v66.K0(parcel.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(parcel);
            setTitle(wrapper, readString);
            reply.writeNoException();
        } else if (code == 2) {
            String readString2 = parcel.readString();
            ParcelHelper.enforceNoDataAvail(parcel);
            // For code 2 the parcel check comes before the lookup, and the widget is written after
            // writeNoException, so the caller reads the status first and then the binder.
            RemoteObjectWrapper widget = findWidget(readString2);
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, widget);
        } else if (code == 3) {
            RemoteObjectWrapper wrapper2 = v66.K0(parcel.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(parcel);
            unregisterCallback(wrapper2);
            reply.writeNoException();
        } else if (code == 4) {
            refresh();
            reply.writeNoException();
        } else if (code == 5) {
            // arguments are read but not used
            v66.K0(parcel.readStrongBinder());
            parcel.readInt();
            ParcelHelper.enforceNoDataAvail(parcel);
            reply.writeNoException();
        } else if (code == 6) {
            RemoteObjectWrapper wrapper3 = v66.K0(parcel.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(parcel);
            onDetach(wrapper3);
            reply.writeNoException();
        } else if (code == 7) {
            RemoteObjectWrapper wrapper4 = v66.K0(parcel.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(parcel);
            registerCallback(wrapper4);
            reply.writeNoException();
        } else if (code == 8) {
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder leaves mediaContent null, and setOptions receives null.
            if (readStrongBinder != null) {
                // A local object that already implements MediaContent is used directly; any other
                // binder is wrapped in a MediaContentProxy.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                if (queryLocalInterface instanceof MediaContent) {
                    mediaContent = (MediaContent) queryLocalInterface;
                } else {
                    mediaContent = new MediaContentProxy(readStrongBinder);
                }
            }
            ParcelHelper.enforceNoDataAvail(parcel);
            setOptions(mediaContent);
            reply.writeNoException();
        } else if (code != 9) {
            return false;
        } else {
            RemoteObjectWrapper wrapper5 = v66.K0(parcel.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(parcel);
            attachWidget(wrapper5);
            reply.writeNoException();
        }
        return true;
    }
}

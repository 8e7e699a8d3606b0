/*
 * Client-side Binder proxy that sends an adapter name to a remote service and asks for a mediation
 * adapter or an RTB adapter, or whether the adapter is available or loaded. Each method writes the
 * name into a data parcel from obtainData and sends it with its own transaction code, from 1 to 4.
 * It then reads one result and recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MediationAdapterProxy extends StubProxyBase implements AdapterCreatorService {
    public MediationAdapterProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final MediationAdapterService getMediationAdapter(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        Parcel reply = transactAndGetReply(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        // Stays null when the service replies with a null binder.
        MediationAdapterService adapter = null;
        if (readStrongBinder != null) {
            // If the binder lives in this process, queryLocalInterface returns the local object
            // and it is used directly; otherwise calls are wrapped in a proxy that forwards them
            // over the binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
            adapter = queryLocalInterface instanceof MediationAdapterService ? (MediationAdapterService) queryLocalInterface : new MediationAdapterServiceProxy(readStrongBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter", 4);
        }
        // The reply is recycled only after readStrongBinder, because the binder is read out of it.
        reply.recycle();
        return adapter;
    }

    @Override
    public final boolean isAdapterLoaded(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        Parcel reply = transactAndGetReply(data, 4);
        ClassLoader classLoader = ParcelSupport.classLoader;
        // The boolean travels as an int, and any non-zero value counts as true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final boolean isAdapterAvailable(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        Parcel reply = transactAndGetReply(data, 2);
        ClassLoader classLoader = ParcelSupport.classLoader;
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final RtbAdapterService getRtbAdapter(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        Parcel reply = transactAndGetReply(data, 3);
        IBinder readStrongBinder = reply.readStrongBinder();
        int flag = RtbAdapterServiceStub.initFlag;
        RtbAdapterService rtbAdapter = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
            rtbAdapter = queryLocalInterface instanceof RtbAdapterService ? (RtbAdapterService) queryLocalInterface : new RtbAdapterServiceProxy(readStrongBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 4);
        }
        reply.recycle();
        return rtbAdapter;
    }
}

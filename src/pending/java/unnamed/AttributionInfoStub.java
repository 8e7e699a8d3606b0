/*
 * Binder stub for an attribution-info interface. asInterface returns a same-process implementation
 * when the binder provides one and otherwise wraps the binder in a proxy. onTransact answers
 * incoming calls by writing fields of the concrete implementation into the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AttributionInfoStub extends BaseRemoteStub
    implements AttributionInfo
{

    public static AttributionInfo asInterface(IBinder ibinder)
    {
        // A null binder yields null rather than a proxy.
        if(ibinder == null)
            return null;
        IInterface iinterface = ibinder.queryLocalInterface(
                "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if(iinterface instanceof AttributionInfo)
            return (AttributionInfo)iinterface;
        else
            return new AttributionInfoProxy(ibinder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel1)
    {
        // Only codes 2 and 3 are handled; any other code returns false, which reports the
        // transaction as not handled.
        switch(i)
        {
        default:
            return false;

        case 2:
            // The cast requires the runtime object to be an AttributionInfoImpl; any other
            // subclass throws ClassCastException here.
            AttributionInfoImpl attributionInfoImpl =
                (AttributionInfoImpl)this;
            parcel1.writeNoException();
            parcel1.writeString(attributionInfoImpl.stringValue);
            return true;

        case 3:
            AttributionInfoImpl attributionInfoImpl1 = (AttributionInfoImpl)this;
            parcel1.writeNoException();
            parcel1.writeList(attributionInfoImpl1.listValue);
            return true;
        }
    }

    public AttributionInfoStub(String s)
    {
        super(s);
    }
}

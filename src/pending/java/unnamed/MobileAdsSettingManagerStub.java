/*
 * A binder stub that turns incoming transaction codes 1 to 19 into calls on the abstract
 * MobileAdsSettingManager methods. Each handled code reads its arguments from the request parcel,
 * calls ParcelUtils.enforceNoDataAvail, invokes the method, and writes the no-exception header
 * followed by any return value. Callback binders are resolved either to a local object or to a new
 * proxy. Unknown codes return false so the transaction is reported as not handled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends BinderStub implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        // The descriptor given to BinderStub names the interface that this stub answers for.
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                this.initialize();
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                float readFloat = parcel.readFloat();
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setVolume(readFloat);
                parcel2.writeNoException();
                return true;
            }
            case 3: {
                String string2 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setAppId(string2);
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                boolean bl = ParcelUtils.readBoolean(parcel);
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setMuted(bl);
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                // Code 5 reads the binder before the string, while code 6 reads the string first.
                // Each must match its own caller's write order, even though both pass the wrapper
                // to the method first.
                ObjectWrapper object = ObjectWrappers.unwrap(parcel.readStrongBinder());
                String string3 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setPluginData(object, string3);
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                String string4 = parcel.readString();
                ObjectWrapper object = ObjectWrappers.unwrap(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setWebViewData(object, string4);
                parcel2.writeNoException();
                return true;
            }
            case 7: {
                float f = this.getVolume();
                parcel2.writeNoException();
                parcel2.writeFloat(f);
                return true;
            }
            case 8: {
                // The boolean reply goes out as an int: 1 when muted, 0 otherwise.
                int n2 = this.isMuted() ? 1 : 0;
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                parcel2.writeInt(n2);
                return true;
            }
            case 9: {
                String string5 = this.getVersion();
                parcel2.writeNoException();
                parcel2.writeString(string5);
                return true;
            }
            case 10: {
                String string6 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setTestDeviceId(string6);
                parcel2.writeNoException();
                return true;
            }
            case 11: {
                ContentMapping contentMapping = AdRequestParcel.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setContentMapping(contentMapping);
                parcel2.writeNoException();
                return true;
            }
            case 12: {
                // A null binder leaves the callback null. Otherwise queryLocalInterface returns
                // the implementation when the binder lives in this process, and a proxy is built
                // only when it does not.
                Object object = null;
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (localInterface instanceof InitCallback) {
                        object = (InitCallback)localInterface;
                    } else {
                        object = new InitCallbackProxy(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 3);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setInitCallback((InitCallback)object);
                parcel2.writeNoException();
                return true;
            }
            case 13: {
                // writeTypedList writes the list of Parcelable elements in order.
                List list = this.getTestDeviceIds();
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                return true;
            }
            case 14: {
                // The configuration is rebuilt from the parcel through
                // RequestConfiguration.CREATOR.
                RequestConfiguration requestConfiguration = (RequestConfiguration)ParcelUtils.readTypedParcelable(parcel, RequestConfiguration.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setRequestConfiguration(requestConfiguration);
                parcel2.writeNoException();
                return true;
            }
            case 15: {
                this.reset();
                parcel2.writeNoException();
                return true;
            }
            case 16: {
                // Uses the same local-or-proxy resolution as code 12, with the inspector-closed
                // listener descriptor.
                Object object = null;
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (localInterface instanceof RemoteDataListener) {
                        object = (RemoteDataListener)localInterface;
                    } else {
                        object = new InspectorClosedListenerProxy(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 3);
                    }
                }
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setInspectorClosedListener((RemoteDataListener)object);
                parcel2.writeNoException();
                return true;
            }
            case 17: {
                boolean bl = ParcelUtils.readBoolean(parcel);
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setConsentStatus(bl);
                parcel2.writeNoException();
                return true;
            }
            case 18: {
                String string7 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                this.setIdentifier(string7);
                parcel2.writeNoException();
                return true;
            }
            // Code 19 has no body, so it leaves the switch and reaches clearState below; it is the
            // only code that does.
            case 19: 
        }
        this.clearState();
        parcel2.writeNoException();
        return true;
    }
}

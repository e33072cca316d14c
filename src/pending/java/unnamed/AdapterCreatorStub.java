/*
 * Server side of a binder interface for creating mediation adapters. asInterface turns an IBinder
 * into an AdapterCreator, and dispatchTransaction decodes incoming calls by code and forwards them
 * to AdapterCreatorService methods. Codes 1 and 3 reply with an adapter or RTB adapter interface
 * for a name; codes 2 and 4 reply 1 or 0 for whether one is available.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdapterCreatorStub extends BaseBinder implements AdapterCreator {
    public static AdapterCreator asInterface(IBinder binder) {
        // A null binder gives null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
        // A binder in this process that already implements the interface is returned as is, with
        // no parceling; any other binder is wrapped in a proxy.
        if (localInterface instanceof AdapterCreator) {
            return (AdapterCreator) localInterface;
        }
        return new AdapterCreatorProxy(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override // unnamed.BaseBinder
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // A code outside 1 to 4 returns false without writing a reply.
        if (code != 1) {
            if (code != 2) {
                boolean available = false;
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                    String readString = parcel.readString();
                    ParcelHelper.enforceNoDataAvail(parcel);
                    // Every instance is cast to AdapterCreatorService, so any other subclass fails
                    // here with ClassCastException.
                    if (((AdapterCreatorService) this).checkRtbAdapter(readString)) {
                        available = true;
                    }
                    // The no-exception marker is written before the result, so the reply holds the
                    // status first and then the value.
                    reply.writeNoException();
                    reply.writeInt(available ? 1 : 0);
                } else {
                    String rtbAdapterName = parcel.readString();
                    ParcelHelper.enforceNoDataAvail(parcel);
                    RtbAdapter rtbAdapter = ((AdapterCreatorService) this).getRtbAdapter(rtbAdapterName);
                    reply.writeNoException();
                    ParcelHelper.writeInterface(reply, rtbAdapter);
                }
            } else {
                String adapterName = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                boolean adapterAvailable = ((AdapterCreatorService) this).checkAdapter(adapterName);
                reply.writeNoException();
                reply.writeInt(adapterAvailable ? 1 : 0);
            }
        } else {
            String className = parcel.readString();
            ParcelHelper.enforceNoDataAvail(parcel);
            MediationAdapter adapter = ((AdapterCreatorService) this).getAdapter(className);
            reply.writeNoException();
            ParcelHelper.writeInterface(reply, adapter);
        }
        return true;
    }

    public AdapterCreatorStub(String descriptor) {
        super(descriptor);
    }
}

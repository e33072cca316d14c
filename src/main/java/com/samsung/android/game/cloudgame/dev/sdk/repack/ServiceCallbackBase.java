package com.samsung.android.game.cloudgame.dev.sdk.repack;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.game.cloudgame.dev.sdk.DevResponse;

/**
 * Binder of the callback that a session registers with the dev service. The service calls
 * onResult directly in this process, or through a transaction from another one.
 */
public abstract class ServiceCallbackBase extends Binder implements IInterface {
    static final String DESCRIPTOR = "com.samsung.android.game.cloudgame.dev.service.aidl.IDevCallback";
    static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

    public ServiceCallbackBase() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onResult(DevResponse response);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_onResult) {
            data.enforceInterface(DESCRIPTOR);
            DevResponse response = data.readInt() != 0 ? new DevResponse(data.readString(), data.readInt() != 0) : null;
            onResult(response);
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}

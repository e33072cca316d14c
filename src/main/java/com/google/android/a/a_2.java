package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    private final IBinder a;
    private final String b;

    public a_2(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    /**
     * Obtains a request parcel with the interface token already written.
     */
    public final Parcel a() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.b);
        return request;
    }

    /**
     * Sends the request as transaction 1 and returns the reply; the request is always recycled.
     */
    public final Parcel a(Parcel request)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(1, request, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
            // On success the caller owns the reply and must recycle it.
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not reuse it afterwards.
            request.recycle();
        }
    }
}

/*
 * Defines a binder protocol of two calls between a session and the dev service: register sends a
 * tag, a session id and a callback binder, and unregister sends the tag and session id. Stub gives
 * back the service object itself in-process, or wraps a remote binder in Proxy. Proxy writes each
 * call's arguments into a Parcel in a fixed order and sends them as a numbered transaction. The
 * descriptor, the codes and the argument order must match what the service side reads.
 */
package com.samsung.android.game.cloudgame.dev.sdk.repack;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the cloud dev service (AIDL style). A session registers its callback under
 * its tag and id; the service answers through the callback.
 */
public interface DevService extends IInterface {
    /**
     * Written first in every request as the interface token, and also used to look up an
     * implementation in the same process.
     */
    String DESCRIPTOR = "com.samsung.android.game.cloudgame.dev.service.aidl.IDevService";

    void register(String tag, String sessionId, ServiceCallbackBase callback) throws RemoteException;

    void unregister(String tag, String sessionId) throws RemoteException;

    /**
     * Base of the service's binder. asInterface gives the service itself when it runs in this
     * process, and otherwise a proxy that calls it through the binder.
     */
    abstract class Stub extends Binder implements DevService {
        /**
         * register takes the first call code and unregister the next one. Proxy sends these
         * numbers, so their order is part of the protocol.
         */
        static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregister = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Ties this object to DESCRIPTOR, so queryLocalInterface on its own binder returns it
            // and asInterface skips the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static DevService asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DevService) {
                return (DevService) local;
            }
            // Any other binder is wrapped, including one whose local interface is not a
            // DevService, and every call then goes through transact.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements DevService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void register(String tag, String sessionId, ServiceCallbackBase callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Token, tag, session id, then callback: the receiving side reads them in this
                    // order, so reordering breaks the call.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tag);
                    data.writeString(sessionId);
                    // Sent as a binder so that the service can call onResult back in this process.
                    data.writeStrongBinder(callback);
                    remote.transact(TRANSACTION_register, data, reply, 0);
                    // Flag 0 makes transact wait for the reply. readException then rethrows any
                    // exception the service wrote into it.
                    reply.readException();
                } finally {
                    // Both parcels come from the pool and go back here even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregister(String tag, String sessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tag);
                    data.writeString(sessionId);
                    // Same layout as register without the callback, sent under the next
                    // transaction code.
                    remote.transact(TRANSACTION_unregister, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

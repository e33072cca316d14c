/*
 * Binder proxy that passes the binder and string straight to BaseBinderProxy and exposes them as a
 * RemoteClientInterface.
 */
package unnamed;

import android.os.IBinder;

public final class ClientBinderProxy extends BaseBinderProxy implements RemoteClientInterface {
    public ClientBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}

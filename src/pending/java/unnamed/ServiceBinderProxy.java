/*
 * Binder proxy that passes the binder and string straight to BaseBinderProxy and exposes them as a
 * RemoteServiceInterface.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BaseBinderProxy implements RemoteServiceInterface {
    public ServiceBinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}

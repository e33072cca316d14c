/*
 * Forwards an IBinder and a descriptor string to BaseBinderProxy and adds no behavior of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends BaseBinderProxy {
    public BinderServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

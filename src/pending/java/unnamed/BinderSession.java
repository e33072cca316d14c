/*
 * Binder proxy bound to a binder and descriptor, adding nothing.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderProxyBase {
    public BinderSession(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

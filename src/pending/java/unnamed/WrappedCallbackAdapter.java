/*
 * Resolves a base callback by wrapping it with a WrappedCallbackListener bound to this adapter
 * through wrapCallback, and keeps a CallbackFactory and a mutable last LoadInfo slot.
 */
package unnamed;

import com.drabenex.xmediator.core.utils.WrapCallbackKt;

public final class WrappedCallbackAdapter implements CallbackWrapper {
    public LoadInfo lastLoadInfo;
    public final CallbackFactory callbackFactory;

    public WrappedCallbackAdapter(CallbackFactory callbackFactory) {
        this.callbackFactory = callbackFactory;
    }

    @Override
    public final Object resolve(Callback baseCallback) {
        return WrapCallbackKt.wrapCallback(new WrappedCallbackListener(this), baseCallback);
    }
}

/*
 * On construction, installs a CallbackBinding bound to this handler as the host's callback.
 * resolve wraps each given function through WrapCallbackKt.wrapCallback with a ResultBinding that
 * is also bound to this handler.
 */
package unnamed;

import com.drabenex.xmediator.core.utils.WrapCallbackKt;

public final class WrapCallbackHandler implements CallbackResolver {
    public ResultBridge bridge;
    public final CallbackHost host;
    public ResultSink sink;

    public WrapCallbackHandler(CallbackHost host) {
        this.host = host;
        host.callback = new CallbackBinding(this, 1);
    }

    @Override
    public final Object resolve(CallbackFunction function) {
        return WrapCallbackKt.wrapCallback(new ResultBinding(this, 3), function);
    }
}

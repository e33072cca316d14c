/*
 * A function that passes an InitResult, together with the stored Unity init callback and source
 * name, to XMediatorSdkProxy.f and returns what it returns. Its argument must be an InitResult, or
 * the cast throws ClassCastException.
 */
package unnamed;

import com.drabenex.android.xmediator.unityproxy.initialize.UnityInitCallback;
import com.drabenex.android.xmediator.unityproxy.initialize.XMediatorSdkProxy;
import com.drabenex.xmediator.core.api.entities.InitResult;

import kotlin.jvm.functions.Function1;

public final class InitResultMapper implements Function1 {
    public final UnityInitCallback callback;
    public final String sourceName;

    public InitResultMapper(UnityInitCallback callback, String sourceName) {
        this.callback = callback;
        this.sourceName = sourceName;
    }

    @Override
    public final Object invoke(Object result) {
        return XMediatorSdkProxy.f(this.callback, (InitResult) result, this.sourceName);
    }
}

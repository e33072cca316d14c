/*
 * Defers one of three static calls until invoke, chosen by kind, with x, y and z cast to that
 * case's argument types.
 */
package unnamed;

import com.drabenex.android.xmediator.unityproxy.initialize.UnityInitCallback;
import com.drabenex.xmediator.core.api.entities.InitResult;
import com.drabenex.xmediator.core.api.entities.InstanceError;
import com.weldedor.android.xmediator.core.internal.a90;
import com.weldedor.android.xmediator.core.internal.te0;
import com.weldedor.android.xmediator.core.internal.ye;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;

import kotlin.jvm.functions.Function0;

public final class DeferredInvoker2 implements Function0<Object> {
    public final int kind;
    public final Object x;
    public final Object y;
    public final Object z;

    public DeferredInvoker2(Object x, int classId, Object y, Object z) {
        kind = classId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Fixes kind to 1 and stores the string in z, the te0 in x and the metric in y, the slots that
     * case 1 reads back.
     */
    public DeferredInvoker2(String str, te0 roundTripLatencyInterceptor, MetricTracker.Metric metric) {
        kind = 1;
        this.z = str;
        this.x = roundTripLatencyInterceptor;
        this.y = metric;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object obj = this.y;
        Object obj2 = this.z;
        Object obj3 = this.x;
        // Kind 0 calls XMediatorAdsProxy.l with (x, y, z), kind 1 calls te0.a with (z, x, y), and
        // every other kind falls to ye.a with (x, y, z); a kind that does not match the stored
        // objects fails only at invoke, with ClassCastException.
        switch (i) {
            case 0:
                return XMediatorAdsProxy.l((UnityInitCallback) obj3, (InitResult) obj, (String) obj2);
                
            case 1:
                return te0.a((String) obj2, (te0) obj3, (MetricTracker.Metric) obj);
                
            default:
                return ye.a((ye) obj3, (a90) obj, (InstanceError) obj2);
        }
    }
}

/*
 * Single Function1 whose kind picks one of four static calls. Kind 0 casts the argument to Uri, 1
 * passes it uncast, 2 casts it for the third target, and any other kind goes to the last; a wrong
 * argument type throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import com.appsflyer.internal.AFa1pSDK;

import kotlin.jvm.functions.Function1;

public final class ForwardingInvoker implements Function1 {
    public final int kind;

    public ForwardingInvoker(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0:
                return com.chartboost.sdk.internal.clickthrough.b.b((Uri) obj);
            case 1:
                return AFa1pSDK.e(obj);
            case 2:
                return com.weldedor.android.xmediator.core.internal.qf.a((com.weldedor.android.xmediator.core.internal.gd) obj);
            default:
                return com.chartboost.sdk.impl.yb.j((com.chartboost.sdk.impl.vb) obj);
        }
    }
}

/*
 * One Function1 class that routes its argument to one of several library helpers, chosen by the
 * kind fixed at construction. Each case casts the argument to that helper's type, so a caller must
 * pair a kind with an argument of the matching type or invoke throws ClassCastException. Kinds 0
 * to 6 each have a branch, and any other value, including negatives, takes the default.
 */
package unnamed;

import com.appsflyer.internal.AFd1ySDK;
import com.chartboost.sdk.impl.uj;
import com.inmobi.media.hj0;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositoryConfigurationView;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ObjectDispatcher implements Function1 {
    public final int kind;

    public ObjectDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return com.chartboost.sdk.impl.ba.c((com.chartboost.sdk.impl.da) obj);
            case 1:
                return AFd1ySDK.p((AFd1ySDK) obj);
            case 2:
                return com.moloco.sdk.internal.http.a_2.a((HttpClientConfig) obj);
            case 3:
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y) obj);
            case 4:
                return AdRepositoryConfigurationView.a((com.weldedor.android.xmediator.core.internal.a0) obj);
            case 5:
                return hj0.b((Pair) obj);
            case 6:
                return uj.b((com.chartboost.sdk.impl.j2) obj);
            default:
                return com.ironsource.x1.d((Runnable) obj);
        }
    }
}

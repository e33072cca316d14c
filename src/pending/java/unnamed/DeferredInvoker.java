/*
 * One Function0 class covers several deferred calls. kind selects which call runs, and first and
 * second carry its two arguments, cast to the types that call expects. Nothing runs until invoke,
 * so the arguments are captured at construction and used later, for example to build a log message
 * only when it is needed.
 */
package unnamed;

import com.applovin.mediation.MaxError;
import com.drabenex.xmediator.core.api.entities.HttpError;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.di.UnityAdsModule;
import com.weldedor.android.xmediator.core.internal.fd;
import com.weldedor.android.xmediator.core.internal.fr;
import com.weldedor.android.xmediator.core.internal.rc0;

import kotlin.jvm.functions.Function0;

public final class DeferredInvoker
implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 5 each have a case, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Must hold the type that the chosen kind casts to; a mismatch throws ClassCastException when
     * invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public DeferredInvoker(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind other than 0 to 5 lands here and formats a load-failure message from the
            // adapter's description and the formatted error.
            default: {
                AppOpenAdAdapter appOpenAdAdapter = (AppOpenAdAdapter)this.first;
                MaxError maxError = (MaxError)this.second;
                return appOpenAdAdapter.describe() + " onAdLoadFailed with error: " + JsonUtils3.formatError(maxError);
            }
            case 5: {
                return rc0.a((rc0)this.first, (com.weldedor.android.xmediator.core.internal.tn0)this.second);
            }
            case 4: {
                return com.weldedor.android.xmediator.core.internal.k.a((com.weldedor.android.xmediator.core.internal.k)this.first, (fd)this.second);
            }
            case 3: {
                return fr.a((fr)this.first, (HttpError)this.second);
            }
            case 2: {
                return com.chartboost.sdk.impl.c1.a((com.chartboost.sdk.impl.a8)this.first, (com.chartboost.sdk.impl.c1)this.second);
            }
            case 1: {
                return ServiceProvider.C3((UnityAdsModule)this.first, (ServicesRegistry)this.second);
            }
            // Case 0 has no body and leaves the switch for the code below; it is the only path
            // that reaches it, since every other branch returns.
            case 0: 
        }
        HandleInvocationsFromAdViewer viewer = (HandleInvocationsFromAdViewer)this.first;
        return HandleInvocationsFromAdViewer.i((AdObject)this.second, viewer);
    }
}

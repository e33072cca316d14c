/*
 * Function0 that defers one of fifteen branches on a single captured target, chosen by kind. Kinds
 * 0 to 13 each cast the target to a specific type and forward it to a call, returning that call's
 * result. Any other kind, including negative ones, falls to the default branch, which forwards to
 * xh0.d. Each cast throws ClassCastException when target and kind don't match, and only at invoke
 * time.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.drabenex.xmediator.core.api.Banner;
import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.inmobi.media.pn;
import com.moloco.sdk.internal.publisher.I;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen.AdSimulationAppOpenAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LambdaFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public LambdaFunction0(Object obj, int id) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int id = this.kind;
        Object obj = target;
        switch (id) {
            case 0:
                com.weldedor.android.xmediator.core.internal.d10 adPlacement = (com.weldedor.android.xmediator.core.internal.d10) obj;
                return Banner.c(adPlacement);
            // Kind 1 fires the dismissal callback on the wrapped listener and returns Unit rather
            // than a value.
            case 1:
                RewardedAdapter2.RewardedListenerAdapter rewardedListenerAdapter = (RewardedAdapter2.RewardedListenerAdapter) obj;
                rewardedListenerAdapter.unityListener.onDismissed();
                return Unit.INSTANCE;
            // Kind 2 makes no call. It returns whatever the holder's result field holds at invoke
            // time, which may differ from its value at construction.
            case 2:
                ResultHolder resultHolder = (ResultHolder) obj;
                return resultHolder.result;
            case 3:
                com.chartboost.sdk.impl.ag chartboostAd = (com.chartboost.sdk.impl.ag) obj;
                return com.chartboost.sdk.impl.bl.a(chartboostAd);
            case 4:
                return I.c((I) obj);
            case 5:
                AdSimulationAppOpenAdapter adSimulationAppOpenAdapter = (AdSimulationAppOpenAdapter) obj;
                return AdSimulationAppOpenAdapter.b(adSimulationAppOpenAdapter);
            case 6:
                CorruptionException corruptionException = (CorruptionException) obj;
                return com.weldedor.android.xmediator.core.internal.fh.h(corruptionException);
            case 7:
                ComponentKey componentKey = (ComponentKey) obj;
                return com.weldedor.android.xmediator.core.internal.o70.a(componentKey);
            case 8:
                AdOpportunityEvent adOpportunityEvent = (AdOpportunityEvent) obj;
                return com.weldedor.android.xmediator.core.internal.to.a(adOpportunityEvent);
            // For a zone whose zoneId is 42, kind 9 yields "ShowFailed zoneId: 42
            // NO_LONGER_AVAILABLE".
            case 9:
                AdLoadRequest adLoadRequest = (AdLoadRequest) obj;
                return StringBuilders.appendAndBuild(new StringBuilder("ShowFailed zoneId: "), adLoadRequest.zone.zoneId, " NO_LONGER_AVAILABLE");
            case 10:
                com.chartboost.sdk.impl.n1 chartboostComponent = (com.chartboost.sdk.impl.n1) obj;
                return com.chartboost.sdk.impl.n1.f(chartboostComponent);
            // Kind 11 passes the fixed string "IncompleteLogFinalizer" as the second argument to
            // pn.a.
            case 11:
                pn logTarget = (pn) obj;
                return pn.a(logTarget, "IncompleteLogFinalizer");
            case 12:
                com.inmobi.media.rv inmobiSource = (com.inmobi.media.rv) obj;
                return com.inmobi.media.rv.a(inmobiSource);
            case 13:
                com.inmobi.media.u90 inmobiHandler = (com.inmobi.media.u90) obj;
                return com.inmobi.media.u90.b(inmobiHandler);
            // Kinds 14 and above also land here, so adding a new kind requires a new case above
            // this one.
            default:
                com.inmobi.media.xh0 inmobiComponent = (com.inmobi.media.xh0) obj;
                return com.inmobi.media.xh0.d(inmobiComponent);
        }
    }
}

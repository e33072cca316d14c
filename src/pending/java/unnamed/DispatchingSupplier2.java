/*
 * Packs one deferred call and its argument into a Function0, so the call runs only when invoke is
 * reached. invoke switches on kind and casts value to the type its branch expects, so a mismatched
 * non-null value throws ClassCastException only at that point. Most branches hand value to a
 * static helper and return its result. Cases 13, 15 and 16 instead build log strings from request,
 * ad or wrapper fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFe1dSDK;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;
import com.weldedor.android.xmediator.core.api.XMediatorAds;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks;
import com.weldedor.android.xmediator.core.internal.qj0;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * One supplier for many unrelated deferred calls; kind picks the branch and value is cast to what
 * that branch needs, so both must be paired when constructed.
 */
public final class DispatchingSupplier2 implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * Nothing is checked here, so a kind with no matching case is accepted and later takes the
     * default branch.
     */
    public DispatchingSupplier2(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    public final Object invoke() {
        // Both fields are final, so repeated invoke calls on one supplier take the same branch
        // with the same value.
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            // Each case returns the helper's result directly, so invoke yields whatever that
            // helper produces, typed as Object.
            case 0:
                return ServiceProvider.m3((UnityAdsModule) obj);
            case 1:
                return UnityAdsModule.a((Context) obj);
            case 2:
                return AFe1dSDK.b((AFe1dSDK) obj);
            case 3:
                return XMediatorAds.a((InitSettings) obj);
            case 4:
                return DeveloperSettingsHelper.a((Exception) obj);
            case 5:
                return TopActivitiesLifecycleCallbacks.f((Activity) obj);
            case 6:
                return com.weldedor.android.xmediator.core.internal.cg.a((com.weldedor.android.xmediator.core.internal.cg) obj);
            case 7:
                return com.weldedor.android.xmediator.core.internal.fh.d((CorruptionException) obj);
            case 8:
                return com.weldedor.android.xmediator.core.internal.h30.a((Map) obj);
            case 9:
                return com.weldedor.android.xmediator.core.internal.tr.b((com.weldedor.android.xmediator.core.internal.tr) obj);
            case 10:
                return com.weldedor.android.xmediator.core.internal.w6.b((com.weldedor.android.xmediator.core.internal.w6) obj);
            case 11:
                return com.weldedor.android.xmediator.core.internal.yn.a((qj0) obj);
            case 12:
                return com.inmobi.media.d70.c((com.inmobi.media.d70) obj);
            case 13:
                // A null request throws here, unlike the AppLovin case below.
                AdLoadRequest adLoadRequest = (AdLoadRequest) obj;
                // A zone id of 7 gives "zoneId: 7 already loaded".
                return "zoneId: " + adLoadRequest.zone.id + " already loaded";
            case 14:
                return com.inmobi.media.jx.b((com.inmobi.media.jx) obj);
            case 15:
                AppLovinAd appLovinAd = (AppLovinAd) obj;
                // A null ad is tolerated and prints "null" as the zone.
                return "Rewarded adClicked zoneId: " + (appLovinAd != null ? appLovinAd.getZoneId() : null);
            case 16:
                // The wrapper and its zone must both be non-null.
                RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) obj;
                // A wrapper with zone id abc and wasAdded false gives "Rewarded onDestroy zoneId:
                // abc wasAdded: false".
                return "Rewarded onDestroy zoneId: " + rewardedAdWrapper.zone.id + " wasAdded: " + rewardedAdWrapper.wasAdded;
            // Any kind above 16 or below 0 reaches this branch.
            default:
                return com.inmobi.media.u90.p((com.inmobi.media.u90) obj);
        }
    }
}

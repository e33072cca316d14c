package com.weldedor.android.xmediator.core.api;

import com.applovin.mediation.MaxAd;
import com.chartboost.sdk.impl.od;
import com.drabenex.xmediator.core.api.entities.InitSettings;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.weldedor.android.xmediator.core.internal.AdCloseNotifier;
import com.weldedor.android.xmediator.core.internal.AdRepositoryWrapper;
import com.weldedor.android.xmediator.core.internal.BetterAdObserver;
import com.weldedor.android.xmediator.core.internal.EventPayload2;
import com.weldedor.android.xmediator.core.internal.FullscreenEventDetector;
import com.weldedor.android.xmediator.core.internal.ImpressionNotifier2;
import com.weldedor.android.xmediator.core.internal.MainHostSwitchCoroutine;
import com.weldedor.android.xmediator.core.internal.SdkInitializer;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import unnamed.AppLovinInterstitialAdapter;
import unnamed.ComponentKey;
import unnamed.JsonUtils3;
import unnamed.Ref;

/**
 * A no-argument callback holding two untyped values. Each case casts them to the types its helper
 * expects.
 */
public final class ApiArgsFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;

    public ApiArgsFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        // The local names cross the fields: obj is second and obj2 is first. Every cast below
        // depends on that order. A wrongly ordered construction fails with ClassCastException only
        // when invoke runs, not when the object is built.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return AppOpenAds.showMessage((String) obj2, (String) obj);
            case 1:
                return BetterAdObserver.describeUnavailable((AdType) obj2, (Ref) obj);
            case 2:
                // Cases 2 and 6 pass second before first, unlike the other cases.
                return AdCloseNotifier.describeAdClose((AdRepositoryWrapper) obj, (String) obj2);
            case 3:
                return MainHostSwitchCoroutine.badPingMessage((IOException) obj2, (ComponentKey) obj);
            case 4:
                return SdkInitializer.buildInitMessage((String) obj2, (InitSettings) obj);
            case 5:
                return ImpressionNotifier2.describeImpressionError((ImpressionNotifier2) obj2, (EventPayload2) obj);
            case 6:
                return FullscreenEventDetector.missingCloseMessage((FullscreenEventDetector) obj, (String) obj2);
            case 7:
                {
                    AppLovinInterstitialAdapter appLovinInterstitialAdapter = (AppLovinInterstitialAdapter) obj2;
                    MaxAd maxAd = (MaxAd) obj;
                    // The text is the adapter's description, the literal, then the ad's
                    // description, joined in that order.
                    return appLovinInterstitialAdapter.describe() + " - Loaded  with bidInfo: " + JsonUtils3.describeAd(maxAd);
                }
            // Every selector above 7 falls through to this branch.
            default:
                return od.b((od) obj2, (JSONObject) obj);
        }
    }

    /**
     * Builds exactly the same field values as the other constructor, with first typed as String.
     * invoke cannot tell which constructor was used.
     */
    public ApiArgsFunction(int i, String str, Object obj) {
        this.selector = i;
        this.second = obj;
        this.first = str;
    }
}

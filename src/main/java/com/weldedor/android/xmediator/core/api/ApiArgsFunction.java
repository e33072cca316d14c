/*
 * Deferred no-argument callback that holds two captured values and, on invoke(), hands them to one
 * of four message builders picked by the selector given at construction. Both constructors only
 * store the values. The work happens when a caller runs invoke(), so the stored objects must match
 * the casts that the selector expects, or invoke() throws ClassCastException.
 */
package com.weldedor.android.xmediator.core.api;

import com.applovin.mediation.MaxAd;
import com.weldedor.android.xmediator.core.internal.FullscreenEventDetector;
import com.weldedor.android.xmediator.core.internal.BannerImpressionNotifier;
import com.weldedor.android.xmediator.core.internal.ImpressionResultError;
import com.weldedor.android.xmediator.core.internal.MainHostSwitchCoroutine;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import okhttp3.HttpUrl;

import unnamed.AdUtils;
import unnamed.AppLovinInterstitialAdapter;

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
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 3:
                // Selector 3 reads first as the IOException and second as the HttpUrl.
                // badPingMessage builds a callback from them, and that callback is invoked at
                // once, so this returns its result rather than the callback.
                return MainHostSwitchCoroutine.Companion.badPingMessage((IOException) obj2, (HttpUrl) obj).invoke();
            case 5:
                return BannerImpressionNotifier.impressionErrorMessage((BannerImpressionNotifier) obj2, (ImpressionResultError) obj);
            case 6:
                // Case 6 passes second before first, unlike the other cases.
                return ((FullscreenEventDetector) obj).missingCloseMessage((String) obj2);
            case 7:
                {
                    AppLovinInterstitialAdapter appLovinInterstitialAdapter = (AppLovinInterstitialAdapter) obj2;
                    MaxAd maxAd = (MaxAd) obj;
                    // The text is built inline: the adapter's describe() output, a fixed loaded
                    // marker, then AdUtils.bidInfoOf for the ad.
                    return appLovinInterstitialAdapter.describe() + " - Loaded  with bidInfo: " + AdUtils.bidInfoOf(maxAd);
                }
            default:
                // Selectors other than 3, 5, 6 and 7 throw, and the failure shows only when
                // invoke() runs, not at construction.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * This overload types first as a String, which fits selector 6, since that case casts first to
     * String.
     */
    public ApiArgsFunction(int i, String str, Object obj) {
        this.selector = i;
        this.second = obj;
        this.first = str;
    }
}

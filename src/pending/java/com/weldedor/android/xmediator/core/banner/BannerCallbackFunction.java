/*
 * Deferred no-argument callback that stores two values and, on invoke(), routes them to one of
 * seven static helpers chosen by the selector. Selectors 0 to 5 each name a distinct helper, and
 * any other value falls to db.a, so no selector throws. In every branch first is the leading
 * argument and second the trailing one.
 */
package com.weldedor.android.xmediator.core.banner;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.db;
import com.weldedor.android.xmediator.core.internal.AdPlacement;
import com.weldedor.android.xmediator.core.internal.AppLovinCreativeDetector;
import com.weldedor.android.xmediator.core.internal.BannerLoadCallback;
import com.weldedor.android.xmediator.core.internal.BannerResultCallback;
import com.weldedor.android.xmediator.core.internal.FullscreenAdController;
import com.weldedor.android.xmediator.core.internal.LazyLogger;
import com.weldedor.android.xmediator.core.internal.RetryScheduler;
import com.weldedor.android.xmediator.core.internal.ShowListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class BannerCallbackFunction implements Function0 {
    // Selects which merged lambda body invoke() runs.
    public final int selector;
    public final Object first;
    public final Object second;

    public BannerCallbackFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                return BannerAd.buildImpressionErrorMessage((BannerAd) obj, (BannerLoadCallback) obj2);
            case 1:
                // Selectors 1 and 4 take a Function0 as their second value, so the helper receives
                // the Function0 object itself, not a value computed from it.
                return RetryScheduler.prefixedMessage((RetryScheduler) obj, (Function0) obj2);
            case 2:
                return FullscreenAdController.describeMissingShow((FullscreenAdController) obj, (BannerResultCallback) obj2);
            case 3:
                return AppLovinCreativeDetector.htmlExtractFailureMessage((AppLovinCreativeDetector) obj, (Exception) obj2);
            case 4:
                // Here first must be a String, not a holder object, or the cast fails at invoke
                // time.
                return LazyLogger.joinMessage((String) obj, (Function0) obj2);
            case 5:
                return ShowListenerAdapter.describeUntrackedImpression((AdPlacement) obj, (String) obj2);
            default:
                // Selectors 6 and above, and negative ones, reach db.a with first as the callback
                // and second as the ad.
                return db.a((InterstitialCallback) obj, (Interstitial) obj2);
        }
    }
}

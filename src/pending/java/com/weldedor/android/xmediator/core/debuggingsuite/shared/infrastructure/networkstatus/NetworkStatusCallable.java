/*
 * Builds one message string lazily. The target object and a kind are stored, and invoke casts the
 * target to the type that kind expects and returns the matching text. Kinds 0 to 6 each pick their
 * own formatter, and every other kind falls through to y4.a. The target's runtime type must
 * therefore match the kind, or invoke throws ClassCastException. Nothing is computed before
 * invoke, and each call computes the message again.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus;

import android.os.strictmode.Violation;

import com.applovin.sdk.AppLovinAd;
import com.chartboost.sdk.impl.jf;
import com.chartboost.sdk.impl.od;
import com.chartboost.sdk.impl.s1;
import com.inmobi.media.y4;
import com.weldedor.android.xmediator.core.internal.AppLovinCreativeDetector;
import com.weldedor.android.xmediator.core.internal.CircuitBreakerConfig;
import com.weldedor.android.xmediator.core.internal.CircuitBreakerWaterfallSource;
import com.weldedor.android.xmediator.core.internal.HtmlExtractionCoroutine;
import com.weldedor.android.xmediator.core.internal.StrictModeSetup;

import kotlin.jvm.functions.Function0;

import unnamed.BannerHolder2;

public final class NetworkStatusCallable implements Function0 {
    public final Object target;
    // Selects which message producer is invoked.
    public final int kind;

    public NetworkStatusCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String adapterRetrievalErrorMessage;
                adapterRetrievalErrorMessage = MetaViaAdMobNetworkStatusProvider.adapterRetrievalErrorMessage((Exception) target);
                return adapterRetrievalErrorMessage;
            case 1:
                String threadViolationMessage;
                threadViolationMessage = StrictModeSetup.threadViolationMessage((Violation) target);
                return threadViolationMessage;
            case 2:
                String describeConfig;
                describeConfig = CircuitBreakerWaterfallSource.describeConfig((CircuitBreakerConfig) target);
                return describeConfig;
            case 3:
                String logEmptyHtml;
                logEmptyHtml = HtmlExtractionCoroutine.logEmptyHtml((AppLovinCreativeDetector) target);
                return logEmptyHtml;
            case 4:
                // String concatenation turns a null zone id into the text null. For a zone id of
                // abc, the result is Banner onClicked zoneId: abc.
                return "Banner onClicked zoneId: " + ((AppLovinAd) target).getZoneId();
            case 5:
                String chartboostAdMessage;
                chartboostAdMessage = od.o((od) target);
                return chartboostAdMessage;
            case 6:
                String chartboostMessage;
                chartboostMessage = s1.a((jf) target);
                return chartboostMessage;
            // Kinds 7 and above, and all negative kinds, end up here and need a y4 target.
            default:
                String inMobiMessage;
                inMobiMessage = y4.a((y4) target);
                return inMobiMessage;
        }
    }

    /**
     * Sets kind to 4, so invoke always builds the banner zone-id message for this ad.
     */
    public NetworkStatusCallable(BannerHolder2 holder, AppLovinAd target) {
        this.kind = 4;
        this.target = target;
    }
}

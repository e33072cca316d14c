/*
 * Builds a log message about an ad that the ad-quality layer blocked on an AppLovin interstitial.
 * invoke joins the adapter's description, the ad unit id and the blocked-info object's string
 * form, so the text is built only when a caller invokes it.
 */
package unnamed;

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;

import kotlin.jvm.functions.Function0;

public final class AdBlockedMessage implements Function0 {

    public final AppLovinInterstitialAdapter adapter;
    public final AdQualityAdInfo adInfo;
    public final AdQualityAdBlockedInfo blockedInfo;

    public AdBlockedMessage(AppLovinInterstitialAdapter adapter, AdQualityAdInfo adInfo, AdQualityAdBlockedInfo blockedInfo) {
        this.adapter = adapter;
        this.adInfo = adInfo;
        this.blockedInfo = blockedInfo;
    }

    @Override
    public final Object invoke() {
        return adapter.describe() + " onAdBlocked for adUnit: " + adInfo.getAdUnitId() + ". Info: " + blockedInfo;
    }

}

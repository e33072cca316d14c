package unnamed;

import com.applovin.mediation.MaxAd;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 type shared by several call sites. kind picks the branch and fixes how first,
 * second and third are cast, and any kind other than 0 or 1 takes the default branch. Arguments
 * that do not match their kind throw ClassCastException.
 */
public final class DispatchingThunk2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingThunk2(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> throw new NoWhenBranchMatchedException();
            case 1 -> {
                AppLovinInterstitialAdapter interstitialAdapter = (AppLovinInterstitialAdapter) this.first;
                MaxAd oldAd = (MaxAd) this.second;
                MaxAd newAd = (MaxAd) this.third;
                String descriptionOfAdapter = interstitialAdapter.describe();
                String descriptionOfOldAd = AdUtils.bidInfoOf(oldAd);
                String descriptionOfNewAd = AdUtils.bidInfoOf(newAd);
                // Log line for an expired ad that was reloaded, naming the adapter and both ads.
                return descriptionOfAdapter + " onExpiredAdReloaded - old: " + descriptionOfOldAd +
                        " new: " + descriptionOfNewAd;
            }
            default -> {
                String str = (String) this.first;
                MaxAdInfo renderingEngineAdData = (MaxAdInfo) this.second;
                CreativeType2 fallbackHTMLSubtype = (CreativeType2) this.third;
                // Log line with the fallback HTML length and its classification; html must be
                // non-null.
                return new StringBuilder().append(str).append(" - Fallback HTML length=").append(renderingEngineAdData.getHtml().length())
                        .append(" classified=").append(fallbackHTMLSubtype).toString();
            }
        }
    }
}

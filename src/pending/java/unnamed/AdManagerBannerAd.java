/*
 * Loads and holds one Google Ad Manager banner view for a mediation flow. load first destroys any
 * previous view, then builds a fresh AdManagerAdView with the fixed AdSize and a listener that
 * reports back through the given countdown callback. Success marks the ad loaded and signals
 * loaded, while failure only signals. Clicks and impressions go to the click listener held by the
 * base class, if one is set. getAdView returns null before the first load and after destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;

public final class AdManagerBannerAd extends BaseBannerAd {
    public AdManagerAdView adView;

    public final AdSize adSize;

    /**
     * Forwards SDK events to the owning ad and to one load's callback; load creates a new instance
     * each time, tied to that call's callback.
     */
    public static final class AdListenerImpl extends AdListener {
        public final AdManagerBannerAd owner;
        public final AdLoadController.LoadTask.CountDownCallback callback;

        public AdListenerImpl(AdManagerBannerAd adManagerBannerAd, AdLoadController.LoadTask.CountDownCallback countDownCallback) {
            this.owner = adManagerBannerAd;
            this.callback = countDownCallback;
        }

        @Override
        public final void onAdClicked() {
            AdClickListener adClickListener = this.owner.getClickListener();
            if (adClickListener != null) {
                adClickListener.onAdClicked();
            }
        }

        @Override
        public final void onAdClosed() {
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            new AdError2(AdError2.LOAD_ERROR, loadAdError.getCode(), loadAdError.getMessage());
            // Failure calls signal rather than signalLoaded, which is the only difference the
            // callback sees from a successful load.
            this.callback.signal();
        }

        @Override
        public final void onAdImpression() {
            AdClickListener adClickListener = this.owner.getClickListener();
            if (adClickListener != null) {
                adClickListener.onAdImpression();
            }
        }

        @Override
        public final void onAdLoaded() {
            // notifyLoaded runs before the callback is signalled, so anything woken by the
            // callback runs after the ad is marked loaded.
            this.owner.notifyLoaded();
            this.callback.signalLoaded();
        }

        @Override
        public final void onAdOpened() {
        }
    }

    public AdManagerBannerAd(AdLoadController adLoadController, AdsFormat adsFormat, AdUnit2 adUnit2, AdSize adSize) {
        super(adLoadController, adsFormat, adUnit2);
        this.adSize = adSize;
    }

    @Override // unnamed.BaseBannerAd
    public final void destroy() {
        AdManagerAdView adManagerAdView = this.adView;
        // The null check lets destroy run before any load, or twice in a row, without effect.
        if (adManagerAdView != null) {
            adManagerAdView.destroy();
            this.adView = null;
        }
    }

    @Override // unnamed.BaseBannerAd
    public final void load(Context context, AdLoadController.LoadTask.CountDownCallback countDownCallback) {
        // Tears down any view from an earlier load so only one AdManagerAdView stays live and its
        // old listener is dropped with it.
        destroy();
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        this.adView = adManagerAdView;
        adManagerAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        AdUnit2 adUnit2 = this.adUnit;
        this.adView.setAdUnitId(adUnit2.adUnitId);
        // Listener and size are set before loadAd so the first result of this request reaches this
        // load's callback.
        this.adView.setAdListener(new AdListenerImpl(this, countDownCallback));
        this.adView.setAdSize(this.adSize);
        this.adView.loadAd(AdManagerRequestFactory.create(this.context, adUnit2));
    }

    @Override // unnamed.BaseBannerAd
    public final AdManagerAdView getAdView() {
        return this.adView;
    }
}

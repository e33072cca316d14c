/*
 * Loads a Google Ad Manager banner of a fixed size and reports the outcome to a count-down
 * callback. loadAd first releases any previous view, then builds and configures a new one whose
 * BannerAdListener notifies this loader and signals the callback. release destroys the current
 * view and clears it, so getAdView returns null before the first load and after release.
 * Impression and click events go to the owner's click listener whenever one is set.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;

public final class BannerAdLoader extends AdManagerBase {

    /**
     * Size applied to every view this loader creates; it is fixed at construction.
     */
    public final AdSize adSize;

    /**
     * Current banner view, replaced on each load and set to null by release.
     */
    public AdManagerAdView adView;


    public BannerAdLoader(AdLoadController loadController,
                   AdsFormat format,
                   AdUnit2 adUnit,
                   AdSize adSize) {
        super(loadController, format, adUnit);
        this.adSize = adSize;
    }


    @Override
    public final void release() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public final void loadAd(Context activity, AdLoadController.LoadTask.CountDownCallback callback) {
        // Destroying the previous view first means repeated loads never leave an earlier view
        // alive alongside the new one.
        release();
        adView = new AdManagerAdView(activity);
        // The two -1 values are ViewGroup.LayoutParams.MATCH_PARENT for width and height, so the
        // banner fills its container.
        adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        adView.setAdUnitId(adUnit.adUnitId);
        // The listener is attached before loadAd is called, so every load event reaches it.
        adView.setAdListener(new BannerAdListener(this, callback));
        adView.setAdSize(adSize);
        adView.loadAd(AdRequestBuilder.build(format, adUnit));
    }


    @Override
    public final AdManagerAdView getAdView() {
        return adView;
    }


    public static final class BannerAdListener extends AdListener {
        public final BannerAdLoader owner;
        public final AdLoadController.LoadTask.CountDownCallback callback;

        public BannerAdListener(BannerAdLoader owner, AdLoadController.LoadTask.CountDownCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded() {
            // On success the loader is marked loaded before the callback is signalled, and the
            // callback gets signalAgain rather than the signal used on failure.
            owner.notifyLoaded();
            callback.signalAgain();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            AdError2 error = new AdError2(
                    AdError2.FAILED_TO_LOAD,
                    loadAdError.getCode(),
                    loadAdError.getMessage()
            );
            // A failed load never calls notifyLoaded; it only signals the callback.
            callback.signal();
        }

        @Override
        public void onAdImpression() {
            // Null-checked because a click listener may never have been set; an impression is
            // reported as onAdShown.
            AdClickListener clickListener = owner.getAdClickListener();
            if (clickListener != null) {
                clickListener.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            AdClickListener clickListener = owner.getAdClickListener();
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // no op
        }

        @Override
        public void onAdOpened() {
            // no op
        }
    }

}

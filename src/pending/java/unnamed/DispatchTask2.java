/*
 * Runnable that carries a branch selector and two untyped arguments. When run, it casts the
 * arguments to the types the chosen branch expects and hands them on. Branches 0, 7 and 8 deliver
 * ad load results, paid-value events and loaded interstitials to listeners held by their first
 * argument. The other branches forward the pair unchanged to static helpers of external libraries.
 * Arguments of the wrong type fail with ClassCastException only when run() executes, not at
 * construction.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.ironsource.Ha;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.LevelPlayAdInfo;

import io.bidmachine.protobuf.Waterfall;

public final class DispatchTask2 implements Runnable {

    /**
     * Selects the branch in run(): 0 to 9 pick a specific case, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Both arguments are stored untyped; their meaning and required type depend entirely on kind.
     */
    public final Object first;
    public final Object second;

    public DispatchTask2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdEvent adEvent = (AdEvent) this.first;
                LoadResult2 loadAdResult = (LoadResult2) this.second;
                AdListener2 listener = adEvent.listener;
                // A missing listener makes this branch a no-op rather than an error.
                if (listener != null) {
                    listener.onResult(adEvent, loadAdResult);
                }
                return;
            }
            // Branches 1 through 6, 9 and the default each cast the first and second values and
            // pass them straight to one external static method.
            case 1: {
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.first,
                        (Exception) this.second);
                return;
            }
            case 2: {
                Callables.a((Supplier) this.first, (Runnable) this.second);
                return;
            }
            case 3: {
                Ha.l((LevelPlayAdInfo) this.first, (Ha) this.second);
                return;
            }
            case 4: {
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.first, (IronSourceError) this.second);
                return;
            }
            case 5: {
                MaxFullscreenAdImpl.n((MaxFullscreenAdImpl) this.first, (com.applovin.impl.g3) this.second);
                return;
            }
            case 6: {
                UnityAds.d((IUnityAdsInitializationListener) this.first, (Throwable) this.second);
                return;
            }
            case 7: {
                ValueContainer.PaidHandler paidHandler = (ValueContainer.PaidHandler) this.first;
                AdValue adValue = (AdValue) this.second;
                // Converts the ad value into this code's estimated-price form before notifying the
                // paid listener; the handler's listener must be non-null.
                paidHandler.listener.onPaid(AdRequestMapper.toEstimatedPrice(adValue));
                return;
            }
            case 8: {
                AdLoader2.LoadCallback loadCallback = (AdLoader2.LoadCallback) this.first;
                // The second value must be an AdManagerInterstitialAd or null; it is then used
                // through its base InterstitialAd type.
                InterstitialAd interstitialAd = (AdManagerInterstitialAd) this.second;
                AdSpaceFormatter internalAd = loadCallback.ad;
                EstimatedPriceInfo estimatedPriceInfo = null;
                // With no interstitial, estimatedPriceInfo stays null, so the ad's price is
                // cleared and the listener still receives onAdLoaded with a null price.
                if (interstitialAd != null) {
                    // Obtains the price through reflectEstimatedPrice, using a fixed string array
                    // and the interstitial, then pairs it with the response info's toString()
                    // text.
                    Waterfall.Result.EstimatedPrice estimatedPrice2 = AdRequestMapper.reflectEstimatedPrice(new String[]{"zzc", "zza", "a", "a", "k", "ae"}, interstitialAd);
                    ResponseInfo responseInfo = interstitialAd.getResponseInfo();
                    estimatedPriceInfo = new EstimatedPriceInfo(estimatedPrice2, responseInfo.toString());
                }
                // The price is set on the ad before the listener runs, so the listener sees it
                // already applied.
                internalAd.setEstimatedPrice(estimatedPriceInfo);
                loadCallback.listener.onAdLoaded(internalAd, estimatedPriceInfo);
                return;
            }
            case 9: {
                io.didomi.sdk.qf.c((View) this.first, (io.didomi.sdk.y2) this.second);
                return;
            }
            default: {
                com.ironsource.sdk.controller.v.s.i((com.ironsource.sdk.controller.v.s) this.first, (String) this.second);
                return;
            }
        }
    }
}

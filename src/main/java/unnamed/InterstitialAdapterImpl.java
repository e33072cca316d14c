/*
 * Delegates each mediation interstitial call to one AppLovinInterstitialAdapter. Readiness,
 * loading, both show forms and destroy forward one to one, and the listener accessors read and
 * write the wrapped ad's own state, so this adapter holds nothing besides the wrapped ad.
 */
package unnamed;

import android.app.Activity;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter;
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace;

/**
 * The mediation's interstitial over one MAX interstitial: the show and expiration listeners live
 * on the wrapped ad, and each load reports through a LoadCallbackAdapter bound to this adapter.
 */
public final class InterstitialAdapterImpl extends InterstitialAdapter implements ShowableFromAdSpace, Expirable {
    /**
     * The wrapped MAX interstitial, fixed at construction; every override below acts on it.
     */
    public final AppLovinInterstitialAdapter ad;

    public InterstitialAdapterImpl(AppLovinInterstitialAdapter ad) {
        this.ad = ad;
    }

    @Override
    public AdapterExpirationListener getExpirationListener() {
        return ad.getExpirationListener();
    }

    @Override
    public void setExpirationListener(AdapterExpirationListener listener) {
        ad.setExpirationListener(listener);
    }

    @Override
    public AdapterShowListener getShowListener() {
        return ad.showListener;
    }

    @Override
    public void setShowListener(AdapterShowListener listener) {
        ad.showListener = listener;
    }

    @Override
    public boolean isReady() {
        return ad.isReady();
    }

    @Override
    public void onLoad() {
        // Each load hands the wrapped ad a new LoadCallbackAdapter bound to this adapter as its
        // load callback.
        ad.requestAd(new LoadCallbackAdapter(this));
    }

    @Override
    public void onShowed(Activity activity) {
        // Without an ad space, the wrapped ad is shown with null for it.
        ad.showAd(activity, null);
    }

    @Override
    public void onShowed(Activity activity, String adSpace) {
        ad.showAd(activity, adSpace);
    }

    @Override
    public void onDestroy() {
        ad.destroy();
    }
}

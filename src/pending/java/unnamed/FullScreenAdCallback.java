/*
 * Adapts AdMob full-screen content events to an AdCallbackHolder. Each method casts the holder to
 * AdCallbackForwarder, so any other holder type fails with ClassCastException on the first event.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdCallbackHolder callback;

    public FullScreenAdCallback(AdCallbackHolder callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // A dismissal reaches the mediation listener as two calls: dismissed first, then closed.
        AdCallbackForwarder forwarder = (AdCallbackForwarder) callback;
        ((MediationAdListener) forwarder.listener).onAdDismissed();
        ((MediationAdListener) forwarder.listener).onAdClosed();
    }

    /**
     * Wraps the AdMob error code and message in an AdError2 tagged as a show failure.
     */
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        ((AdCallbackForwarder) callback).onAdFailedToShow(new AdError2(AdError2.SHOW_FAILURE, adError.getCode(), adError.getMessage()));
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        ((AdCallbackForwarder) callback).onAdImpression();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        ((AdCallbackForwarder) callback).onAdClicked();
    }
}

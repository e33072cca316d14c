/*
 * Adapts the ads SDK's FullScreenContentCallback events onto the stored listener. Each method
 * casts that listener to AdCallbackAdapter2, so a listener of any other class fails with
 * ClassCastException on the first event.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdContentCallback extends FullScreenContentCallback {
    public final AdCallbackHolder listener;

    public AdContentCallback(AdCallbackHolder adCallbackHolder) {
        this.listener = adCallbackHolder;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        ((AdCallbackAdapter2) this.listener).onAdClicked();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // Dismissal reaches the adapter's callback as two calls, onAdDismissed and then
        // onAdClosed, in that order.
        AdCallbackAdapter2 adCallbackAdapter2 = (AdCallbackAdapter2) this.listener;
        ((AdCloseTarget) adCallbackAdapter2.callback).onAdDismissed();
        ((AdCloseTarget) adCallbackAdapter2.callback).onAdClosed();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The SDK error is rewrapped with AdError2.domain before the listener sees it; its code
        // and message are kept.
        AdError2 adError2 = new AdError2(AdError2.domain, adError.getCode(), adError.getMessage());
        ((AdCallbackAdapter2) this.listener).onShowFailed(adError2);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        ((AdCallbackAdapter2) this.listener).onAdImpression();
    }
}

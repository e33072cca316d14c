/*
 * Adapts Google Mobile Ads full-screen callbacks by passing each event to the wrapped object,
 * which must be an AdCallbackAdapter or the cast throws.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback2 extends FullScreenContentCallback {
    public final AdWrapper adCallback;

    public FullScreenAdCallback2(AdWrapper adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public final void onAdClicked() {
        ((AdCallbackAdapter) this.adCallback).onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // A dismissal is reported as two calls, onDismissed and then onAdClosed, and the callback
        // must be an AdCloseTarget.
        AdCallbackAdapter adCallbackAdapter = (AdCallbackAdapter) this.adCallback;
        ((AdCloseTarget) adCallbackAdapter.callback).onDismissed();
        ((AdCloseTarget) adCallbackAdapter.callback).onAdClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Keeps the SDK's error code and message and marks them as a show error.
        AdError2 adError2 = new AdError2(AdError2.SHOW_ERROR, adError.getCode(), adError.getMessage());
        ((AdCallbackAdapter) this.adCallback).onShowFailed(adError2);
    }

    @Override
    public final void onAdImpression() {
        ((AdCallbackAdapter) this.adCallback).onImpression();
    }
}

/*
 * Forwards Google Mobile Ads full-screen content events to a wrapper that must be an
 * AdCallbackAdapter. Clicks, impressions and show failures pass straight through. A dismissal
 * calls notifyDismissed and then onAdClosed on the wrapper's listener.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackAdapter2 extends FullScreenContentCallback {
    public final AdWrapper callback;

    public FullScreenCallbackAdapter2(AdWrapper callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        ((AdCallbackAdapter) callback).onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The cast throws if the wrapper is a different AdWrapper type; its listener must also be
        // an AdCloseTarget.
        AdCallbackAdapter wrapper = (AdCallbackAdapter) this.callback;
        ((AdCloseTarget) wrapper.listener).notifyDismissed();
        ((AdCloseTarget) wrapper.listener).onAdClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError e) {
        AdError2 domain = AdError2.SHOW_FAILURE;
        // Copies the SDK error's code and message into a new error under the SHOW_FAILURE domain.
        AdError2 error = new AdError2(domain, e.getCode(), e.getMessage());
        ((AdCallbackAdapter) callback).onShowFailed(error);
    }

    @Override
    public final void onAdImpression() {
        ((AdCallbackAdapter) callback).reportImpression();
    }
}

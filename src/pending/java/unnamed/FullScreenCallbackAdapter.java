/*
 * Adapts AdMob full-screen content callbacks to the app's callback holder, which every method
 * casts to AdCallbackAdapter2. Clicks and impressions pass straight through. Dismissal is reported
 * as two events, and a show failure is wrapped with its code and message.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallbackAdapter extends FullScreenContentCallback {
    public final AdCallbackHolder holder;

    public FullScreenCallbackAdapter(AdCallbackHolder holder) {
        super();
        this.holder = holder;
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        ((AdCallbackAdapter2) holder).onAdClicked();
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // Both notifications go to the same close target, dismissed first and closed second.
        AdCallbackAdapter2 callback = (AdCallbackAdapter2) holder;
        ((AdCloseTarget) callback.callback).onAdDismissed();
        ((AdCloseTarget) callback.callback).onAdClosed();
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Keeps the AdMob error code and message and tags them as a show failure.
        AdError2 error = new AdError2(AdError2.SHOW_FAILED, adError.getCode(), adError.getMessage());
        ((AdCallbackAdapter2) holder).onShowFailed(error);
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        ((AdCallbackAdapter2) holder).reportAdImpression();
    }
}

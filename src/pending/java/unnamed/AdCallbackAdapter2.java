/*
 * Forwards the show, show-failure, dismiss and click notifications it receives directly to the
 * wrapped callback. These forwarders are final, so subclasses cannot change this routing and can
 * only add handling of their own.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class AdCallbackAdapter2<GAMAdType extends GamAd, UnifiedAdCallbackType extends AdRequestData> implements AdClickListener {

    @NonNull
    public final UnifiedAdCallbackType callback;

    public AdCallbackAdapter2(@NonNull UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdShown() {
        this.callback.onAdShown();
    }

    public final void onShowFailed(@NonNull AdError2 adError2) {
        this.callback.onShowFailed(adError2);
    }

    @Override
    public final void onAdDismissed() {
        this.callback.onAdDismissed();
    }

    @Override
    public final void onAdClicked() {
        this.callback.onAdClicked();
    }
}

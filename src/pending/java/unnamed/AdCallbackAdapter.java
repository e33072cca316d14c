/*
 * Bridges an AdEventListener to a unified callback object. Each shown, impression, click and
 * show-failure event goes straight to the callback held in the final field, with no filtering and
 * no state of its own.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class AdCallbackAdapter<InternalAdType extends AdSpaceFormatter, UnifiedAdCallbackType extends AdRequestData> implements AdEventListener {
    @NonNull
    public final UnifiedAdCallbackType callback;

    public AdCallbackAdapter(@NonNull UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public final void onShown() {
        this.callback.onShown();
    }

    @Override
    public final void onImpression() {
        this.callback.onImpression();
    }

    @Override
    public final void onAdClicked() {
        this.callback.onAdClicked();
    }

    public final void onShowFailed(@NonNull AdError2 unifiedAdError) {
        this.callback.onShowFailed(unifiedAdError);
    }
}

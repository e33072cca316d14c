/*
 * Relays window attach, detach and visibility changes of an AppLovin MaxAdView to an
 * AdapterAdHolder as a single visible or not-visible flag passed to setVisible.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.ads.MaxAdView;

// Subclass of MaxAdView that notifies a visibility listener when attached/detached from the
// window or when its visibility changes.
public final class VisibilityAdView extends MaxAdView {

    /**
     * Optional and can be set or cleared at any time: each callback reads it once into a local and
     * skips notifying when it is null.
     */
    public AdapterAdHolder visibilityListener;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdapterAdHolder listener = this.visibilityListener;
        if (listener != null) {
            listener.setVisible(true);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdapterAdHolder listener = this.visibilityListener;
        if (listener != null) {
            listener.setVisible(false);
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // Throws NullPointerException for a null changedView before the superclass sees it.
        changedView.getClass();
        super.onVisibilityChanged(changedView, visibility);
        AdapterAdHolder listener = this.visibilityListener;
        if (listener != null) {
            // Only View.VISIBLE, whose value is 0, counts as visible, so INVISIBLE and GONE both
            // report false; the value belongs to changedView, which can be an ancestor of this
            // view.
            listener.setVisible(visibility == 0);
        }
    }

    public VisibilityAdView(String adUnitId, MaxAdFormat adFormat) {
        super(adUnitId, adFormat);
    }

    public VisibilityAdView(String adUnitId, MaxAdViewConfiguration adViewConfiguration) {
        super(adUnitId, adViewConfiguration);
    }
}

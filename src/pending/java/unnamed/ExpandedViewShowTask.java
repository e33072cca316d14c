/*
 * Shows an interstitial's ad session in the expanded state. It makes the controller's content view
 * the session's child, clears the hidden flag, switches the view state, starts click tracking and
 * tells the display callback. Nothing happens when the session is missing or already expanded.
 */
package unnamed;

import android.view.View;

public final class ExpandedViewShowTask implements SafeRunnable {
    public final InterstitialAdHost owner;

    public ExpandedViewShowTask(final InterstitialAdHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onRun() {
        final AdSession3 b = this.owner.adSession;
        if (b != null && b.viewState != MraidViewState.EXPANDED) {
            final MraidController w = b.controller;
            if (w != null) {
                final View d4 = w.contentView;
                // The view is reattached only when the session is not already its parent, so a
                // view that is already attached leaves the layout untouched.
                if (d4 != null && d4.getParent() != b) {
                    try {
                        b.removeAllViews();
                    } catch (Throwable ignored) {
                        // the content view is attached anyway
                    }
                    ViewUtils.addToParent(2, d4, null, b);
                }
            }
            b.hidden.set(false);
            // Setting EXPANDED here makes any later run skip the whole block, so onShown is not
            // fired twice.
            b.setViewState(MraidViewState.EXPANDED);
            final ClickSessionState g = b.clickSession;
            if (g != null) {
                g.start();
                g.update(1);
            }
            final MraidController w2 = b.controller;
            if (w2 != null) {
                final AdViewDisplayCallback a_3 = w2.displayCallback;
                if (a_3 != null) {
                    a_3.onShown();
                }
            }
        }
    }
}

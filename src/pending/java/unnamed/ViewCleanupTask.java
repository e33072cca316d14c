/*
 * Task that, when run, attaches the current session's controller views to the given container. The
 * primary controller's view callback is attached first, then the secondary controller's if one
 * exists. Each attachTo call receives that controller's own view type. A null session or a null
 * callback is skipped without error.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewCleanupTask implements Task2 {
    public final ViewGroup container;
    public final InterstitialAdHost owner;

    public ViewCleanupTask(InterstitialAdHost interstitialAdHost, ViewGroup viewGroup) {
        this.owner = interstitialAdHost;
        this.container = viewGroup;
    }

    @Override // unnamed.Task2
    public final void onRun() {
        // The session is read when the task runs, not at construction, so the host's latest
        // session is used.
        AdSession3 session = this.owner.session;
        if (session != null) {
            MraidController mraidCoreController = session.primaryController;
            AdViewDisplayCallback mraidCoreView = mraidCoreController.viewCallback;
            if (mraidCoreView != null) {
                mraidCoreView.attachTo(mraidCoreController.viewType, this.container);
            }
            MraidController mraidTwoPartController = session.secondaryController;
            if (mraidTwoPartController != null) {
                AdViewDisplayCallback mraidCoreView2 = mraidTwoPartController.viewCallback;
                if (mraidCoreView2 != null) {
                    mraidCoreView2.attachTo(mraidTwoPartController.viewType, this.container);
                }
            }
        }
    }
}

/*
 * Task that tells the host's current ad session display callback that the ad was shown.
 */
package unnamed;

public final class ShowCallbackRunnable implements Task2 {
    public final InterstitialAdHost host;

    public ShowCallbackRunnable(InterstitialAdHost host) {
        this.host = host;
    }

    @Override
    public final void onRun() {
        AdSession3 adSession = this.host.adSession;
        // The session and its display callback are read when the task runs and either may be null;
        // a null at either step makes the task do nothing.
        if (adSession != null) {
            AdViewDisplayCallback adViewDisplayCallback = adSession.callbacks.displayCallback;
            if (adViewDisplayCallback != null) {
                adViewDisplayCallback.onShown();
            }
        }
    }
}

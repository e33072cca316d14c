/*
 * When run, releases the host's ad session if one exists and then clears the reference.
 */
package unnamed;

public final class SessionTeardownTask implements ErrorLoggingObserver {
    public final InterstitialAdHost session;

    public SessionTeardownTask(InterstitialAdHost interstitialAdHost) {
        this.session = interstitialAdHost;
    }

    @Override
    public final void onRun() {
        InterstitialAdHost interstitialAdHost = this.session;
        AdSession3 adSession3 = interstitialAdHost.adSession;
        if (adSession3 != null) {
            adSession3.release();
        }
        // Cleared even when already null, so a second run finds nothing to release.
        interstitialAdHost.adSession = null;
    }
}

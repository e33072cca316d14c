/*
 * An observer callback that, when run, releases the interstitial host's current ad session if one
 * is set.
 */
package unnamed;

public final class TeardownTask implements ErrorLoggingObserver {
    public final InterstitialAdHost host;

    public TeardownTask(InterstitialAdHost interstitialAdHost) {
        this.host = interstitialAdHost;
    }

    @Override
    public final void onRun() {
        // The session is read once into a local, so the null check and the release use the same
        // reference.
        AdSession3 session = this.host.session;
        if (session != null) {
            session.release();
        }
    }
}

/*
 * When run, destroys the owner's current ad view if there is one and then clears the owner's
 * reference, so repeat runs do nothing further.
 */
package unnamed;

public final class AdViewDestroyTask implements ErrorLoggingObserver {
    public final AdViewOwner host;

    public AdViewDestroyTask(AdViewOwner host) {
        this.host = host;
    }

    @Override
    public final void onRun() {
        AdViewOwner host = this.host;
        AdViewHandle adView = host.adView;
        if (adView != null) {
            adView.destroy();
        }

        host.adView = null;
    }
}

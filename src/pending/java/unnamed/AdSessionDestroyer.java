/*
 * A task that tears down a media tracker. It clears the tracker's listener and media events,
 * finishes its ad session if there is one, and logs a destroy event. Any throwable goes to the log
 * router instead of escaping run().
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.AdSession;

public final class AdSessionDestroyer implements Runnable {
    public final MediaTracker owner;

    public AdSessionDestroyer(MediaTracker mediaTracker) {
        this.owner = mediaTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaTracker mediaTracker = this.owner;
        try {
            mediaTracker.listener = null;
            mediaTracker.mediaEvents = null;
            AdSession adSession = mediaTracker.adSession;
            if (adSession != null) {
                adSession.finish();
            }
            MediaTracker.logEvent("destroy");
        } catch (Throwable throwable) {
            LogRouter.logException(throwable);
        }
    }
}

/*
 * Marks video playback as complete on the measurement media events of the tracker it holds.
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class MediaCompleteRunnable implements Runnable {
    public final VideoAdEventsBridge session;

    public MediaCompleteRunnable(VideoAdEventsBridge videoAdEventsBridge) {
        this.session = videoAdEventsBridge;
    }

    @Override
    public final void run() {
        MediaTracker mediaTracker = (MediaTracker) this.session;
        try {
            // compareAndSet lets only the first run, across all threads, post the start action;
            // later runs skip it.
            if (mediaTracker.started.compareAndSet(false, true)) {
                JsonMapper.post(new DispatchRunnable(mediaTracker, 1));
            }
            MediaEvents mediaEvents = mediaTracker.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.complete();
                MediaTracker.log("onMediaCompleted");
            }
            return;
        } catch (Throwable th) {
            LogRouter.logException(th);
            return;
        }
    }
}

/*
 * Posts the media-start event for a video ad to its MediaEvents session, converting the duration
 * from milliseconds to seconds. Nothing happens when the session is absent, and any throwable is
 * passed to LogRouter instead of propagating out of run.
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class MediaStartRunnable implements Runnable {
    public final VideoAdEventsBridge owner;
    public final float durationMillis;
    public final float volume;

    @Override
    public final void run() {
        MediaTracker owner = this.owner;
        try {
            MediaEvents mediaEvents = owner.mediaEvents;
            if (mediaEvents != null) {
                // For example, 15000 ms becomes 15.0 s; the event is logged only after start
                // returns normally.
                float durationInSeconds = this.durationMillis / 1000.0f;
                mediaEvents.start(durationInSeconds, this.volume);
                MediaTracker.logEvent("onMediaStarted");
            }
        } catch (Throwable throwable) {
            LogRouter.logException(throwable);
        }
    }

    public MediaStartRunnable(VideoAdEventsBridge owner, float f, float f2) {
        this.owner = owner;
        this.durationMillis = f;
        this.volume = f2;
    }
}

/*
 * Reports a volume change to the media events of a video ad bridge when run, and logs the event
 * name once it succeeds. A bridge with no media events is skipped, and any throwable is logged
 * rather than propagated.
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class MediaVolumeChangedTask implements Runnable {

    public final VideoAdEventsBridge outer;
    public final float volume;

    public MediaVolumeChangedTask(VideoAdEventsBridge outer, float volume) {
        this.outer = outer;
        this.volume = volume;
    }

    @Override
    public void run() {
        try {
            MediaEvents mediaEvents = outer.mediaEvents;
            if (mediaEvents != null) {
                mediaEvents.volumeChange(volume);
                MediaTracker.logEvent("onMediaVolumeChanged");
            }
        } catch (Throwable e) {
            LogRouter.logException(e);
        }
    }
}

/*
 * On run, pauses the tracked media events and logs the pause. It does nothing while no MediaEvents
 * is attached, and anything thrown is logged instead of propagated.
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

public final class MediaPauseTask implements Runnable {
  public final VideoAdEventsBridge bridge;

  public MediaPauseTask(VideoAdEventsBridge videoAdEventsBridge) {
    this.bridge = videoAdEventsBridge;
  }

  @Override
  public final void run() {
    MediaTracker mediaTracker = this.bridge;
    try {
      MediaEvents mediaEvents = mediaTracker.mediaEvents;
      if (mediaEvents != null) {
        mediaEvents.pause();
        MediaTracker.logEvent("onMediaPaused");
      }
    } catch (Throwable throwable) {
      LogRouter.logException(throwable);
    }
  }
}

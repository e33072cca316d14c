/*
 * Bridges video playback callbacks to Open Measurement ad events. Loading reports VAST properties
 * built from skipOffset; each playback callback posts a runnable through JsonMapper.post, and
 * session creation posts the session key followed by the queued actions.
 */
package unnamed;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.Position;
import com.iab.omid.library.appodeal.adsession.media.VastProperties;

import java.util.ArrayList;

public final class VideoAdEventsBridge extends MediaTracker implements VideoPlaybackListener, AdEventsListener {
  /**
   * Null means the ad is reported as non-skippable; otherwise the value is passed as the skip
   * offset in seconds.
   */
  public Float skipOffset;
  /**
   * The list object itself is handed to PendingActionsRunnable once a session is created.
   */
  public final ArrayList queuedActions = new ArrayList();

  public VideoAdEventsBridge() {
    super(false);
  }

  @Override
  public final void onAdEventsCreated(AdEvents adEvents) {
    Float skipOffset = this.skipOffset;
    if (skipOffset == null) {
      adEvents.loaded(VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE));
    } else {
      adEvents.loaded(VastProperties.createVastPropertiesForSkippableMedia(skipOffset.floatValue(), true, Position.STANDALONE));
    }
    // Logged only after loaded has been called.
    MediaTracker.logEvent("onAdLoaded");
  }

  @Override
  public final void onSessionCreated(SessionKey sessionKey) {
      // The wrapper posts the session key task before the pending actions task, keeping that
      // order; any throwable while posting is logged instead of propagating.
      JsonMapper.post(new Runnable() {
        @Override
        public final void run() {
          VideoAdEventsBridge videoAdEventsBridge = VideoAdEventsBridge.this;
          try {
              SessionKey key = sessionKey;
              JsonMapper.post(new SessionKeyRunnable(videoAdEventsBridge, key));
              ArrayList actions = videoAdEventsBridge.queuedActions;
              PendingActionsRunnable pendingActionsRunnable = new PendingActionsRunnable(videoAdEventsBridge, actions);
              JsonMapper.post(pendingActionsRunnable);
          }
          catch (Throwable error) {
              LogRouter.logException(error);
          }
        }
      });
  }

  @Override
  public final void onVideoFirstQuartile() {
    JsonMapper.post(new MediaFirstQuartileRunnable(this));
  }

  @Override
  public final void onVideoSkipped() {
    // skipped comes from MediaTracker; only the first skip posts the task.
    if (!skipped.compareAndSet(false, true)) {
      return;
    }
    JsonMapper.post(new DispatchRunnable(this, 1));
  }

  @Override
  public final void onVideoPaused() {
    JsonMapper.post(new MediaPauseTask(this));
  }

  @Override
  public final void onVideoResumed() {
    JsonMapper.post(new MediaResumeTask(this));
  }

  @Override
  public final void onVideoCompleted() {
    JsonMapper.post(new MediaCompleteRunnable(this));
  }

  @Override
  public final void onVideoStarted(float duration, float volume) {
    JsonMapper.post(new MediaStartRunnable(this, duration, volume));
  }

  @Override
  public final void onVideoVolumeChanged(float volume) {
    JsonMapper.post(new MediaVolumeChangedTask(this, volume));
  }

  @Override
  public final void onVideoMidpoint() {
    JsonMapper.post(new MediaMidpointRunnable(this));
  }

  @Override
  public final void onVideoThirdQuartile() {
    JsonMapper.post(new MediaThirdQuartileRunnable(this));
  }
}

/*
 * Timer tick for a video view that checks visibility and playback and reports tracking events. A
 * stopped controller stops the timer. An off-screen view posts a main-thread task and returns.
 * Otherwise the tick advances the controller's quartile counter and posts an on-screen task to the
 * main thread. Any exception stops the timer.
 */
package unnamed;

import android.graphics.Rect;
import android.media.MediaPlayer;

import java.util.TimerTask;

public final class MediaViewTimerTask extends TimerTask {
    public final MediaController mediaViewReference;

    @Override
    public void run() {
        try {
            if (this.mediaViewReference.stopped) {
                this.mediaViewReference.stopTimer();
                return;
            }
            Rect rect = new Rect();
            // The view counts as visible only when it has a visible rectangle on screen, is shown,
            // and its window has focus.
            boolean isVisible = this.mediaViewReference.getGlobalVisibleRect(rect) && this.mediaViewReference.isShown() && this.mediaViewReference.hasWindowFocus();
            if (!isVisible) {
                JsonMapper.postToMainThread(new MultiplexRunnable(this.mediaViewReference, 1));
                return;
            }
            MediaPlayer mediaPlayer = this.mediaViewReference.mediaPlayer;
            if (mediaPlayer != null && this.mediaViewReference.isPrepared() && !this.mediaViewReference.stopped && mediaPlayer.isPlaying()) {
                // The duration is fetched lazily and cached on the controller. While it stays 0,
                // the percentage step is skipped, which avoids a division by zero.
                if (this.mediaViewReference.duration == 0) {
                    MediaController mediaController = this.mediaViewReference;
                    mediaController.duration = mediaPlayer.getDuration();
                }
                if (this.mediaViewReference.duration != 0) {
                    // For example, with a duration of 20000 ms and a position of 5200 ms the
                    // percentage is 26. If quartile is 1, then 26 >= 25 fires firstQuartile and
                    // quartile becomes 2. At most one quartile advances per run, so thresholds
                    // skipped in one jump fire on later runs.
                    int currentPosition = (mediaPlayer.getCurrentPosition() * 100) / this.mediaViewReference.duration;
                    MediaController mediaController2 = this.mediaViewReference;
                    int i = mediaController2.quartile;
                    // Report each quartile once the playback percentage reaches it
                    if (currentPosition >= i * 25) {
                        if (i == 0) {
                            LogRouter.logLazy(new VideoStartMessage(currentPosition));
                            this.mediaViewReference.trackEvent(TrackingEvent.start);
                        } else if (i == 1) {
                            LogRouter.logLazy(new QuartileMessageSupplier(currentPosition));
                            this.mediaViewReference.trackEvent(TrackingEvent.firstQuartile);
                        } else if (i == 2) {
                            LogRouter.logLazy(new VideoMidpointMessage(currentPosition));
                            this.mediaViewReference.trackEvent(TrackingEvent.midpoint);
                        } else if (i == 3) {
                            LogRouter.logLazy(new QuartileMessage(currentPosition));
                            this.mediaViewReference.trackEvent(TrackingEvent.thirdQuartile);
                        }
                        // Counter values of 4 or more fire no event, but they still increase each
                        // time the percentage reaches the threshold.
                        this.mediaViewReference.quartile++;
                    }
                }
            }
            LogRouter.log("MediaView is on screen");
            MediaController mediaController3 = this.mediaViewReference;
            JsonMapper.postToMainThread(new TaskDispatcher(mediaController3, 0));
        } catch (IllegalStateException e) {
            this.mediaViewReference.stopTimer();
        } catch (Throwable th) {
            this.mediaViewReference.stopTimer();
        }
    }

    public MediaViewTimerTask(MediaController mediaView) {
        this.mediaViewReference = mediaView;
    }
}

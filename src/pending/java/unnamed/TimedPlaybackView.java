/*
 * Ad host whose content is a CountdownView. startTimer parses a duration string and starts the
 * countdown, and visibility changes resume or pause it. When the countdown's listener fires, the
 * host callback reports completion. release pauses the view and drops the listener.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

public final class TimedPlaybackView extends BaseAdHost {
    public final CountdownView playerView;

    public TimedPlaybackView(
            Context context,
            Object data,
            ContentFetcher contentFetcher,
            AdConfig adConfig,
            EventTracker eventTracker,
            Continuations continuations,
            HostCallbacks hostCallbacks
    ) {
        super(context, data, contentFetcher, adConfig, eventTracker, continuations, hostCallbacks);
        playerView = new CountdownView(context);
        // The listener is set in the constructor, so completion can reach the callback from the
        // first run.
        playerView.setListener(new PlaybackEndListener());
    }

    public final class PlaybackEndListener implements CountdownView.Listener {
        @Override
        public final void a() {
            // Forwards the countdown's signal to the host callback's onComplete.
            TimedPlaybackView.this.callback.onComplete();
        }
    }

    @Override
    public final void onVisibilityChanged(boolean resume) {
        CountdownView player = playerView;
        if (resume) {
            player.resume();
        } else {
            player.pause();
        }
    }

    @Override
    public final void startTimer(String timeToStart) {
        // The text must parse as a long: "5000" sets a 5000 ms duration, while "5s" logs an error
        // and leaves the timer untouched.
        Long time = StringParsing.toLongOrNull(timeToStart);
        if (time != null) {
            CountdownView player = playerView;
            player.setDurationMs(time);
            // The flags, elapsed time and start timestamp are reset before resume, so a restart
            // counts from zero against the elapsedRealtime clock.
            player.isRunning.set(true);
            player.isFinished.set(false);
            CountdownView.Ticker playerRunnable = player.ticker;
            playerRunnable.elapsedMs = 0L;
            playerRunnable.startTime = SystemClock.elapsedRealtime();
            playerView.resume();
            return;
        }
        AdLog.log(null, StringConcat.wrap(')', "Can't obtain time to start (", timeToStart), true);
    }

    @Override
    public final void onClose() {
        // Listeners are told of the close before the host finishes.
        AdHostEvents.notifyClosed(this);
        finish();
    }

    @Override
    public final View getContentView() {
        return playerView;
    }

    @Override
    public final void release() {
        CountdownView player = playerView;
        player.pause();
        // Once the listener is cleared, a released view can no longer report completion to this
        // host.
        player.listener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The base pause handling runs first, and only then is the host marked inactive.
        setActive(false);
    }

    @Override
    public final void onResume() {
        // Unlike onPause, the base method is not called here.
        setActive(true);
        resumeContent();
    }
}

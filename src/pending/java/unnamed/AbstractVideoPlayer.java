/*
 * Base for ad video players that turns playback from a concrete engine into lifecycle
 * notifications and tracked events for the AdLoader reached through callbacks. Subclasses supply
 * the engine calls (load, start, seek, volume, position), and start, onPrepared, pause, resume,
 * dispose and restart drive them and report to the host. The atomic flags are shared state:
 * released gates most reports and makes release run once, started limits the ready notification to
 * one, resumePending hands a restart over to onPrepared, and muted turns volume changes into mute
 * events only on transitions. ProgressTicker reposts itself on the main handler every 16 ms while
 * active, firing start and quartile events as the position crosses each quarter of the duration
 * and releasing the player at the end.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;

public abstract class AbstractVideoPlayer implements AdView {

    /**
     * Source that start loads when not resuming from a seek; if null, start skips loadSource but
     * still calls playLoaded.
     */
    public Uri mediaUri;

    /**
     * Decides where start failures go: to onError, which also releases, when true, or to the
     * loader's onLoadFailed when false; dispose does nothing while it is false.
     */
    public volatile boolean prepared;

    /**
     * Stays -1 until onPrepared reads getDuration; the ticker fires no milestones while it is not
     * positive, and dispose seeks to it.
     */
    public long duration = -1;

    /**
     * Position to resume from: start sets it whenever pos is given, dispose sets it from
     * getPosition, and onPrepared passes it back to start when a resume is pending.
     */
    public long seekPosition;

    public AdLoader.PlayerHostCallbacks callbacks;

    public final ProgressTicker ticker = new ProgressTicker();

    public final AudioFocusController audioFocus;

    /**
     * Flips once, on the first onPrepared; restart does not clear it, so a prepare after restart
     * does not send the ready notifications again.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Last reported mute state, compared in onVolumeChanged2 so that mute and unmute events fire
     * only on a change.
     */
    public final AtomicBoolean muted = new AtomicBoolean(false);

    /**
     * Set by restart and consumed by onPrepared, which then starts playback from seekPosition.
     */
    public final AtomicBoolean resumePending = new AtomicBoolean(false);

    public final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * Last position passed to updateProgress; starting at -1 means a first position of 0 is still
     * reported.
     */
    public final AtomicLong lastProgress = new AtomicLong(-1);

    public AbstractVideoPlayer(Context context) {
        this.audioFocus = new AudioFocusController(context);
    }

    public final void release() {
        // Only the first call tears down; later calls return at once until restart clears the
        // flag.
        if (!released.compareAndSet(false, true)) return;
        // Clearing active makes a run that is already queued return without reposting, and
        // removeCallbacks drops the pending post.
        ticker.active.set(false);
        MainHandler.mainHandler.removeCallbacks(ticker);
        AudioFocusController focus = audioFocus;
        // Clears focusWanted so a later resume does not ask for focus again.
        focus.focusWanted.set(false);
        AudioManager manager = focus.audioManager;
        // Abandons focus only while it is held, and the compareAndSet stops a second abandon;
        // failures are ignored.
        if (manager != null && focus.hasFocus.compareAndSet(true, false)) {
            try {
                manager.abandonAudioFocusRequest((AudioFocusRequest) focus.focusRequest.getValue());
            } catch (Throwable ignored) { /* no-op */ }
        }
        AdLoader.PlayerHostCallbacks cb = callbacks;
        if (cb == null) return;
        AdLoader l = cb.getAdLoader();
        LifecycleListener display = l.getLifecycleListener();
        // onError also ends here, so an error is likewise followed by a completion report and a
        // complete event.
        if (display != null) display.onPlaybackComplete();
        l.getEvents().complete();
    }

    public abstract long getDuration();

    public abstract long getPosition();

    public abstract float getVolume();

    public abstract boolean isPlaying();

    public abstract void playLoaded();

    public abstract void startPlayer();

    public abstract void clearPlayer();

    public abstract void seekTo(long positionMs);

    public abstract void applyVolume(float volume);

    public abstract void loadSource(Uri uri) throws IOException;

    public abstract void releaseSource();

    public void resetPlayer() {
        clearPlayer();
    }

    public void startInternal() {
        startPlayer();
    }

    public void setVolume(float volume) {
        applyVolume(volume);
    }

    /**
     * With fromSeek it seeks to pos, ignoring seek failures, and continues the loaded player;
     * otherwise it drops the current source, loads mediaUri and plays. For example, restart calls
     * start(false, 0L) to reload, and the onPrepared that follows calls start(true, 0) to seek to
     * 0 and play.
     */
    public final void start(boolean fromSeek, Long pos) {
        try {
            // Records the target before any seek so that onPrepared can reuse it after a reload.
            if (pos != null) seekPosition = pos;
            if (fromSeek) {
                if (pos != null) {
                    try {
                        seekTo(pos);
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable ignored) { /* no-op */ }
                }
                startInternal();
            } else {
                releaseSource();
                Uri media = mediaUri;
                if (media != null) loadSource(media);
                playLoaded();
            }
        } catch (Exception e) {
            // Any failure is wrapped in DataSourceException.
            DataSourceException error = new DataSourceException(e);
            if (prepared) {
                onError(error);
            } else {
                // A load failure after release is dropped without any report.
                if (released.get()) return;
                AdLoader.PlayerHostCallbacks cb0 = callbacks;
                if (cb0 != null) {
                    AdLoader l0 = cb0.getAdLoader();
                    l0.onLoadFailed(error);
                }
            }
        }
    }

    public final void onPrepared() {
        try {
            // A failing getDuration keeps the previous value, -1 on a first prepare, which holds
            // back every quartile event.
            duration = getDuration();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable ignored) { /* no-op */ }
        // Playback starts here only when a restart left a resume pending; an ordinary prepare does
        // not start the player from this method.
        boolean wasResume = resumePending.compareAndSet(true, false);
        if (wasResume) start(true, seekPosition);
        boolean firstStart = started.compareAndSet(false, true);
        if (firstStart) {
            AdLoader.PlayerHostCallbacks cb = callbacks;
            if (cb != null) {
                AdLoader l = cb.getAdLoader();
                AdViewDisplayCallback display = l.getLifecycleListener();
                if (display != null) display.onPlayerReady(getView());
                l.getLifecycle().onReady(l);
                l.onPlaybackReady();
            }
        }
    }

    public final void onVolumeChanged2(float volume) {
        boolean isMuted = volume == 0.0f;
        // Succeeds only when the state flips: with muted false, volume 0.5 fails the CAS and sends
        // nothing, volume 0 succeeds and sends mute, and a later 0.3 succeeds and sends unmute.
        boolean changed = muted.compareAndSet(!isMuted, isMuted);
        if (changed && !released.get()) {
            AdLoader.PlayerHostCallbacks cb = callbacks;
            if (cb != null) {
                AdLoader l = cb.getAdLoader();
                View view = l.getVideoView();
                // The event carries the video view's id, or null when there is no view.
                Integer idNullable = view != null ? view.getId() : null;
                EventsProvider events = l.getEvents();
                if (isMuted) events.mute(idNullable); else events.unmute(idNullable);
            }
        }
        // The raw volume goes to the listener on every call, whether or not the mute state
        // changed.
        if (!released.get()) {
            AdLoader.PlayerHostCallbacks cb2 = callbacks;
            if (cb2 != null) {
                AdLoader l2 = cb2.getAdLoader();
                LifecycleListener l3 = l2.getLifecycleListener();
                if (l3 != null) l3.onVolumeChange(volume);
            }
        }
    }

    public final void onError(DataSourceException error) {
        // Errors after release are dropped; otherwise the listener and lifecycle hear of it before
        // release stops the ticker, drops focus and reports completion.
        if (released.get()) return;
        AdLoader.PlayerHostCallbacks cb = callbacks;
        if (cb != null) {
            AdLoader l1 = cb.getAdLoader();
            AdViewDisplayCallback disp = l1.getLifecycleListener();
            if (disp != null) disp.onError(error);
            l1.getLifecycle().onError(l1, error);
        }
        release();
    }

    public final void resume() {
        AudioFocusController focus = audioFocus;
        // Asks for focus again only while it is wanted; unmute sets that, release and onComplete
        // clear it, and pause leaves it set.
        if (focus.focusWanted.get()) focus.requestFocus();
        if (!released.get()) {
            AdLoader.PlayerHostCallbacks cb = callbacks;
            if (cb != null) {
                AdLoader l2 = cb.getAdLoader();
                l2.onPlaybackResumed();
                LifecycleListener l3 = l2.getLifecycleListener();
                if (l3 != null) l3.onResume();
                l2.getEvents().track(PlayerEvent.OnResume, null, null);
            }
        }
        if (released.get()) return;
        ProgressTicker t0 = ticker;
        // The ticker is stopped and its pending main-handler post removed before it is made active
        // and scheduled again, so a queued tick is dropped first.
        t0.active.set(false);
        try {
            if ((Object) t0 instanceof CancellableTask) {
                ((CancellableTask) (Object) t0).cancel(true);
            }
        } catch (Throwable ignored) { /* no-op */ }
        MainHandler.mainHandler.removeCallbacks(t0);
        t0.active.set(true);
        ChoreographerHolder.schedule(t0);
    }

    public final void pause() {
        AudioFocusController focus = audioFocus;
        AudioManager manager = focus.audioManager;
        // Gives up focus but leaves focusWanted set, so a later resume asks for it again.
        if (manager != null && focus.hasFocus.compareAndSet(true, false)) {
            try {
                manager.abandonAudioFocusRequest((AudioFocusRequest) focus.focusRequest.getValue());
            } catch (Throwable ignored) { /* no-op */ }
        }
        if (!released.get()) {
            AdLoader.PlayerHostCallbacks cb = callbacks;
            if (cb != null) {
                AdLoader l = cb.getAdLoader();
                LifecycleListener l2 = l.getLifecycleListener();
                if (l2 != null) l2.onPause();
                l.getEvents().track(PlayerEvent.OnPause, null, null);
            }
        }
        // Unlike the reports above, the ticker is stopped even after release.
        ProgressTicker t0 = ticker;
        t0.active.set(false);
        try {
            if ((Object) t0 instanceof CancellableTask) {
                ((CancellableTask) (Object) t0).cancel(true);
            }
        } catch (Throwable ignored) { /* no-op */ }
        MainHandler.mainHandler.removeCallbacks(t0);
    }

    @Override
    public final void restart() {
        try {
            // Clears released so that reports and a later release work again, and resets the
            // quartile index so start and quartile events fire anew.
            released.set(false);
            ticker.quartileIndex.set(0);
            Long l = 0L;
            // Set before start so that the onPrepared following this reload resumes playback from
            // seekPosition, which start sets to 0.
            resumePending.set(true);
            start(false, l);
            // Schedules the ticker only when it is not already active, so a running chain is not
            // doubled.
            if (ticker.active.compareAndSet(false, true)) ChoreographerHolder.schedule(ticker);
        } catch (Exception e) {
            // Anything escaping start is reported through onError, which releases again.
            onError(new DataSourceException(e));
        }
    }

    @Override
    public final void onComplete(Integer v) {
        // Gives up focus, marks it as no longer wanted and sets volume to 0, ignoring volume
        // failures.
        AudioFocusController focus = audioFocus;
        focus.focusWanted.set(false);
        AudioManager manager = focus.audioManager;
        if (manager != null && focus.hasFocus.compareAndSet(true, false)) {
            try {
                manager.abandonAudioFocusRequest((AudioFocusRequest) focus.focusRequest.getValue());
            } catch (Throwable ignored) { /* no-op */ }
        }
        try {
            setVolume(0.0f);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable ignored) { /* no-op */ }
    }

    @Override
    public final void unmute(Integer v) {
        AudioFocusController focus = audioFocus;
        // Marks focus as wanted so a later resume asks again, requests it now and sets full volume
        // 1.0.
        focus.focusWanted.set(true);
        focus.requestFocus();
        try {
            setVolume(1.0f);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable ignored) { /* no-op */ }
    }

    @Override
    public final void dispose() {
        // Does nothing before prepare or after release.
        if (!prepared) {
            return;
        }
        if (released.get()) return;
        try {
            // Saves the current position into seekPosition before the player is moved to the end,
            // so at 3000 of 15000 it keeps 3000 and then seeks to 15000; each step ignores its own
            // failure.
            resumePending.set(false);
            resetPlayer();
            seekPosition = getPosition();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable ignored) { /* no-op */ }
        long d0 = duration;
        try {
            seekTo(d0);
            Unit unit2 = Unit.INSTANCE;
        } catch (Throwable ignored) { /* no-op */ }
        // A skip is reported after the seek, whether or not the seek worked.
        if (!released.get()) {
            AdLoader.PlayerHostCallbacks cb = callbacks;
            if (cb != null) {
                AdLoader l = cb.getAdLoader();
                LifecycleListener l2 = l.getLifecycleListener();
                if (l2 != null) l2.onSkip();
                l.getEvents().track(PlayerEvent.OnSkip, null, null);
            }
        }
    }

    public final void updateProgress(Long pos) {
        if (pos == null) return;
        // getAndSet drops repeats: positions 1200 then 1200 track once, while 1200 then 1216 track
        // both.
        long last = lastProgress.getAndSet(pos);
        long posValue = pos;
        if (last == posValue) return;
        if (released.get()) return;
        AdLoader.PlayerHostCallbacks cb = callbacks;
        if (cb != null) {
            EventsProvider events = cb.getAdLoader().getEvents();
            Long l1 = duration;
            // The event carries the duration as its value and the list [duration, pos], such as
            // [15000, 1200].
            List list = ListUtils.listOf(new Long[]{l1, pos});
            events.track(PlayerEvent.OnProgress, l1, list);
        }
    }

    /**
     * Each run, while active and playing, compares position with duration to fire the next
     * milestone, then samples progress and reposts itself; quartileIndex holds the next milestone,
     * with 0 for start, 1 to 3 for the quartiles and 4 for release.
     */
    public final class ProgressTicker implements Task2 {
        /**
         * Cleared to stop the chain: a run that finds it false returns without reposting.
         */
        public final AtomicBoolean active = new AtomicBoolean(false);

        public final AtomicInteger quartileIndex = new AtomicInteger(0);

        @Override
        public final void onRun() {
            AbstractVideoPlayer self = AbstractVideoPlayer.this;
            if (!active.get()) return;
            boolean isPlaying = false;
            try {
                // A failing player call counts as not playing, so milestones wait but progress is
                // still sampled below.
                isPlaying = self.isPlaying();
            } catch (Exception ignored) { /* no-op */ }
            Long posNullable = null;
            if (isPlaying) {
                try {
                    posNullable = self.getPosition();
                } catch (Exception ignored) { /* no-op */ }
                if (posNullable != null) {
                    long pos = posNullable;
                    long dur = self.duration;
                    if (dur > 0) {
                        int index = quartileIndex.get();
                        // Each step is a quarter of the duration; the step after the third quartile ends playback.
                        float percent = pos * 100.0f / dur;
                        // Each threshold sits one point below its quarter: index 0 gives -1, so
                        // any position fires start, then 24, 49, 74 and 99. With duration 20000
                        // and position 5000, percent is 25, which is above 24, so at index 1 the
                        // first quartile fires.
                        float threshold = 25.0f * (float) index - 1.0f;
                        // At most one milestone fires per run, so a jump past several quarters
                        // catches up over the following runs.
                        if (percent > threshold) {
                            switch (index) {
                                case 0:
                                    if (!self.released.get()) {
                                        AdLoader.PlayerHostCallbacks cb = self.callbacks;
                                        if (cb != null) {
                                            AdLoader l = cb.getAdLoader();
                                            LifecycleListener l2 = l.getLifecycleListener();
                                            if (l2 != null) {
                                                float dn = self.duration;
                                                float volume = 0.0f;
                                                try {
                                                    volume = self.getVolume();
                                                } catch (Exception ignored) { /* no-op */ }
                                                // Passes the duration as a float and the current
                                                // volume, 0 when reading it fails.
                                                l2.onStart(dn, volume);
                                            }
                                            EventsProvider events = l.getEvents();
                                            events.track(PlayerEvent.OnStart, null, null);
                                        }
                                    }
                                    break;
                                case 1:
                                    if (!self.released.get()) {
                                        AdLoader.PlayerHostCallbacks cb2 = self.callbacks;
                                        if (cb2 != null) {
                                            AdLoader l3 = cb2.getAdLoader();
                                            LifecycleListener l4 = l3.getLifecycleListener();
                                            if (l4 != null) l4.onFirstQuartile();
                                            l3.getEvents().track(PlayerEvent.OnFirstQuartile, null, null);
                                        }
                                    }
                                    break;
                                case 2:
                                    if (!self.released.get()) {
                                        AdLoader.PlayerHostCallbacks cb3 = self.callbacks;
                                        if (cb3 != null) {
                                            AdLoader l5 = cb3.getAdLoader();
                                            LifecycleListener l6 = l5.getLifecycleListener();
                                            if (l6 != null) l6.onMidpoint();
                                            l5.getEvents().track(PlayerEvent.OnMidpoint, null, null);
                                        }
                                    }
                                    break;
                                case 3:
                                    if (!self.released.get()) {
                                        AdLoader.PlayerHostCallbacks cb4 = self.callbacks;
                                        if (cb4 != null) {
                                            AdLoader l7 = cb4.getAdLoader();
                                            LifecycleListener l8 = l7.getLifecycleListener();
                                            if (l8 != null) l8.onThirdQuartile();
                                            l7.getEvents().track(PlayerEvent.OnThirdQuartile, null, null);
                                        }
                                    }
                                    break;
                                case 4:
                                    // Past 99 percent the player is released, which stops the
                                    // ticker and reports completion.
                                    self.release();
                                    break;
                            }
                            // Advances after each crossed threshold, even when the reports were
                            // skipped for release or null callbacks; index 5 and above match no
                            // case.
                            quartileIndex.incrementAndGet();
                        }
                    }
                }
            }
            Long pos2 = null;
            try {
                // Progress is sampled on every run, playing or not, and updateProgress drops
                // repeated positions.
                pos2 = self.getPosition();
            } catch (Exception ignored) { /* no-op */ }
            self.updateProgress(pos2);
            // Cancels a pending run before the next tick is posted.
            try {
                if ((Object) this instanceof CancellableTask) {
                    ((CancellableTask) (Object) this).cancel(false);
                }
            } catch (Throwable ignored) { /* no-op */ }
            // Reposts on the main handler 16 ms later, about 60 runs a second.
            MainHandler.mainHandler.postDelayed(this, 16L);
        }
    }
}

/*
 * Adapts a media player to the AbstractVideoPlayer contract. The constructor builds the player
 * with an audio-focus setting, hands it a PlayerListener and binds it to a view with the
 * controller turned off. Position, play, pause and seek are forwarded, while loadSource,
 * applyVolume, releaseSource and destroy work directly on the player's fields. Events come back
 * through PlayerListener into the base class hooks onPrepared, release, resume, pause,
 * updateProgress and onError. destroy tears things down in a fixed order: host callback, audio
 * focus, progress task, player, surface, and finally the view binding.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import io.bidmachine.media3.common.IllegalSeekPositionException;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ExoPlayerWrapper extends AbstractVideoPlayer {
    /**
     * Created once in the constructor and used by every method; destroy releases it but the field
     * keeps pointing at it.
     */
    public final io.bidmachine.media3.exoplayer.d player;
    public final io.bidmachine.media3.ui.d playerView;

    public ExoPlayerWrapper(final Context context) {
        super(context);
        ExoPlayer.b builder = new ExoPlayer.b(context);
        FocusRequest focusRequest = new FocusRequest(3);
        // Each write to the builder is preceded by a check that v is still false. v is set to true
        // only after configuration, just before the player is constructed from the builder, so
        // these checks pass only before that point.
        Checks.checkState(!builder.v);
        builder.k = focusRequest;
        Checks.checkState(!builder.v);
        builder.v = true;
        io.bidmachine.media3.exoplayer.d exoPlayer = new io.bidmachine.media3.exoplayer.d(builder);
        PlayerListener listener = new PlayerListener();
        // The listener is handed over before the player is stored or bound to a view; from here on
        // it carries state, volume, playing and position changes back to this wrapper.
        exoPlayer.m.a(listener);
        this.player = exoPlayer;
        io.bidmachine.media3.ui.d exoPlayerView = new io.bidmachine.media3.ui.d(context);
        exoPlayerView.setPlayer(this.player);
        exoPlayerView.setUseController(false);
        this.playerView = exoPlayerView;
    }

    @Override
    public final View getView() {
        return this.playerView;
    }

    @Override
    public final long getPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return this.player.t();
    }

    @Override
    public final float getVolume() {
        io.bidmachine.media3.exoplayer.d exoPlayer = this.player;
        exoPlayer.I();
        // Returns Z after I(). applyVolume writes Z only with a value clamped to 0..1, so any
        // volume set through this wrapper reads back in that range.
        return exoPlayer.Z;
    }

    @Override
    public final void startPlayer() {
        this.player.play();
    }

    @Override
    public final void clearPlayer() {
        this.player.pause();
    }

    @Override
    public final void destroy() {
        // Clearing the callback first means that, during and after teardown,
        // PlayerListener.onPlayerError has no host to notify unless reportErrorsDirectly is set.
        callback = null;
        AudioFocusHelper focusHelper = audioFocusHelper;
        // The requested flag is cleared whether or not focus was ever granted.
        focusHelper.focusRequested.set(false);
        AudioManager audioManager = focusHelper.audioManager;
        // Give up audio focus only if it was granted before
        if (audioManager != null && focusHelper.focusGranted.compareAndSet(true, false)) {
            try {
                // compareAndSet tests and clears the granted flag in one step, so repeated destroy
                // calls abandon focus at most once; a failing abandon call is swallowed so that
                // teardown goes on.
                audioManager.abandonAudioFocusRequest((AudioFocusRequest) focusHelper.focusRequest.getValue());
            } catch (Throwable ignored) {
                // ignored
            }
        }
        AbstractVideoPlayer.ProgressRunnable progress = progressRunnable;
        // Marks the progress task inactive and cancels it when it supports cancelling.
        // removeCallbacks then drops any run still queued on the main handler, though it cannot
        // stop a run that is already executing.
        progress.active.set(false);
        try {
            if ((Object) progress instanceof CancellableTask) {
                ((CancellableTask) (Object) progress).cancel(true);
            }
        } catch (Throwable ignored) {
            // ignored
        }
        MainThread.handler.removeCallbacks(progress);
        // Release the player and its internal playback thread
        io.bidmachine.media3.exoplayer.d exoPlayer = this.player;
        // The release log line combines the player's identity hash in hex, the device info and the
        // module string read below.
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                .append(" [AndroidXMedia3/1.7.1] [").append(PlaybackUtil.deviceInfo).append("] [");
        HashSet<String> modules = LibraryInfo.modules;
        String modulesString;
        synchronized (LibraryInfo.class) {
            modulesString = LibraryInfo.modulesString;
        }
        PlayerLog.info("ExoPlayerImpl", builder.append(modulesString).append("]").toString());
        exoPlayer.I();
        exoPlayer.B.a();
        exoPlayer.C.a(false);
        exoPlayer.D.a(false);
        io.bidmachine.media3.exoplayer.e internalPlayer = exoPlayer.l;
        boolean released;
        // Under the internal player's lock: when F is false and the thread of k is still alive,
        // message 7 is sent and w0 is called with a ReleaseCondition and w, after which released
        // takes F's current value. A dead thread, or F already true, counts as released and
        // nothing is sent.
        synchronized (internalPlayer) {
            if (!internalPlayer.F && internalPlayer.k.getThread().isAlive()) {
                internalPlayer.i.sendEmptyMessage(7);
                internalPlayer.w0(new ReleaseCondition(internalPlayer, 1), internalPlayer.w);
                released = internalPlayer.F;
            } else {
                released = true;
            }
        }
        // Event 10 is queued on m only when F was still false after that wait, and it is queued
        // before m.d() runs.
        if (!released) {
            exoPlayer.m.e(10, new PlayerEvent(5));
        }
        exoPlayer.m.d();
        exoPlayer.j.c();
        exoPlayer.u.d(exoPlayer.s);
        PlaybackSnapshot current = exoPlayer.h0;
        // A sleeping snapshot is first replaced by its awake() copy, so the idle snapshot below is
        // derived from an awake one.
        if (current.sleeping) {
            exoPlayer.h0 = current.awake();
        }
        PlaybackSnapshot idle = io.bidmachine.media3.exoplayer.d.v(exoPlayer.h0, 1);
        exoPlayer.h0 = idle;
        PlaybackSnapshot reset = idle.withPeriod(idle.periodId);
        exoPlayer.h0 = reset;
        // reset is the object now held in h0, so these two writes change the stored snapshot in
        // place: the buffered position becomes the current position and the buffered duration
        // becomes zero.
        reset.bufferedPosition = reset.position;
        exoPlayer.h0.bufferedDuration = 0L;
        exoPlayer.s.release();
        exoPlayer.z();
        Surface surface = exoPlayer.R;
        // Releasing and then nulling the surface means a second destroy finds null and skips this
        // step.
        if (surface != null) {
            surface.release();
            exoPlayer.R = null;
        }
        exoPlayer.b0 = CueSet.EMPTY;
        // The view is unbound from the player as the final step.
        this.playerView.setPlayer(null);
    }

    @Override
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public final void applyVolume(final float f) {
        io.bidmachine.media3.exoplayer.d exoPlayer = this.player;
        exoPlayer.I();
        // Clamps the request to 0..1 before anything else, so 1.4 becomes 1.0 and -0.2 becomes
        // 0.0.
        float volume = PlaybackUtil.constrain(f, 0.0F, 1.0F);
        // A clamped value equal to the stored Z returns early, so setting the same volume twice
        // sends no message and dispatches no event.
        if (exoPlayer.Z == volume) {
            return;
        }
        // The new volume is stored first, then sent as message 32 to l.i, and only after that is
        // event 22 dispatched with a VolumeChangedEvent on m.
        exoPlayer.Z = volume;
        exoPlayer.l.i.obtainMessage(32, Float.valueOf(volume)).b();
        exoPlayer.m.e(22, new VolumeChangedEvent(volume));
    }

    @Override
    public final void seekTo(final long j) {
        io.bidmachine.media3.exoplayer.d exoPlayer = this.player;
        // Seeks within the current item: its index is passed together with the position j, which
        // is left unchanged.
        exoPlayer.l(exoPlayer.getCurrentMediaItemIndex(), false, j);
    }

    @Override
    public final void loadSource(final Uri uri) {
        // The Uri is wrapped in a single MediaEntry with an empty id, default clipping and live
        // configs, two null arguments, empty lists and a time value of Long.MIN_VALUE + 1.
        MediaEntry.ClippingConfig.Builder clippingBuilder = new MediaEntry.ClippingConfig.Builder();
        ImmutableMap.of();
        ImmutableList.of();
        List emptyList = Collections.EMPTY_LIST;
        ImmutableList emptyImmutableList = ImmutableList.of();
        MediaEntry.LiveConfig.Builder liveBuilder = new MediaEntry.LiveConfig.Builder();
        MediaEntry.RequestInfo requestInfo = MediaEntry.RequestInfo.EMPTY;
        MediaEntry.LocalConfig localConfig = new MediaEntry.LocalConfig(uri, null, null, emptyList, emptyImmutableList, -9223372036854775807L);
        MediaEntry mediaEntry = new MediaEntry("", new MediaEntry.ClippingProps(clippingBuilder), localConfig,
                new MediaEntry.LiveConfig(liveBuilder), MediaDetails.EMPTY, requestInfo);
        io.bidmachine.media3.exoplayer.d exoPlayer = this.player;
        List mediaEntries = ImmutableList.of(mediaEntry);
        exoPlayer.I();
        ArrayList mediaSources = new ArrayList<>();
        boolean positionDiscontinuity = false;
        // Each entry is converted by r.b into a source; with the single entry built above, the
        // list ends up holding one source.
        for (int index = 0; index < mediaEntries.size(); index++) {
            mediaSources.add(exoPlayer.r.b((MediaEntry) mediaEntries.get(index)));
        }
        exoPlayer.I();
        exoPlayer.s(exoPlayer.h0);
        exoPlayer.getCurrentPosition();
        exoPlayer.I++;
        ArrayList holders = exoPlayer.p;
        // Old holders are removed from the highest index down, so no element shifts during
        // removal. M is then cut by the same count with cloneAndRemove.
        if (!holders.isEmpty()) {
            int size = holders.size();
            for (int index = size - 1; index >= 0; index--) {
                holders.remove(index);
            }
            exoPlayer.M = exoPlayer.M.cloneAndRemove(size);
        }
        ArrayList sourceHolders = new ArrayList<>();
        // Each source is paired with q in a holder. sourceHolders keeps that holder for the
        // internal message, while holders gets a d.c built from it at the same index, so the two
        // lists line up index for index.
        for (int index = 0; index < mediaSources.size(); index++) {
            io.bidmachine.media3.exoplayer.i.c holder = new io.bidmachine.media3.exoplayer.i.c(
                    (io.bidmachine.media3.exoplayer.source.h) mediaSources.get(index), exoPlayer.q);
            sourceHolders.add(holder);
            holders.add(index, new io.bidmachine.media3.exoplayer.d.c(holder.b, holder.a));
        }
        // M grows by the number of new holders, and the playlist is then built from holders and
        // that M.
        exoPlayer.M = exoPlayer.M.cloneAndInsert(sourceHolders.size());
        MaskingPlaylist playlist = new MaskingPlaylist(holders, exoPlayer.M);
        boolean empty = playlist.p();
        int windowCount = playlist.windowCount;
        if (!empty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        int firstIndex = playlist.a(exoPlayer.H);
        PlaybackSnapshot snapshot = exoPlayer.w(exoPlayer.h0, playlist, exoPlayer.x(playlist, firstIndex, -9223372036854775807L));
        int state = snapshot.state;
        // The state is kept when firstIndex is -1 or the state is 1. Otherwise it becomes 2 when
        // the playlist is non-empty and firstIndex lies below windowCount, and 4 in every other
        // case. For example, one entry with windowCount 1, firstIndex 0 and state 3 gives 2.
        if (firstIndex != -1 && state != 1) {
            if (!playlist.p() && firstIndex < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        PlaybackSnapshot updated = io.bidmachine.media3.exoplayer.d.v(snapshot, state);
        io.bidmachine.media3.exoplayer.e internalPlayer = exoPlayer.l;
        long startPosition = PlaybackUtil.toMicros(-9223372036854775807L);
        ShuffleSequence shuffle = exoPlayer.M;
        // The new holders, M, firstIndex and the start position go to the internal player as
        // message 17 before G updates the stored snapshot.
        internalPlayer.i.obtainMessage(17, new io.bidmachine.media3.exoplayer.e.b(sourceHolders, shuffle, firstIndex, startPosition)).b();
        // The discontinuity argument is true only when a of the period id changes and the old
        // timeline's p() returns false; otherwise it is positionDiscontinuity, which stays false.
        exoPlayer.G(updated, 0,
                !exoPlayer.h0.periodId.a.equals(updated.periodId.a) && !exoPlayer.h0.timeline.p() ? true : positionDiscontinuity,
                4, exoPlayer.r(updated), -1, false);
    }

    @Override
    public final void playLoaded() {
        this.player.prepare();
    }

    @Override
    public final void releaseSource() {
        io.bidmachine.media3.exoplayer.d exoPlayer = this.player;
        exoPlayer.I();
        // After D(null), the cue field b0 is replaced with a new CueSet built from an empty list
        // rather than with CueSet.EMPTY.
        exoPlayer.D(null);
        Object emptyCues = CueSet.EMPTY;
        ImmutableList cues = ImmutableList.of();
        long position = exoPlayer.h0.position;
        exoPlayer.b0 = new CueSet(cues);
    }

    /**
     * Callback handed to the player in the constructor. Each method turns a player event into a
     * base-class call and reads the outer wrapper's fields at the moment the event arrives.
     */
    public final class PlayerListener implements ListenerRegistry.ResponseCallback {
        @Override
        public final void onPlayerError(final PlaybackException playbackException) {
            AbstractVideoPlayer videoPlayer = ExoPlayerWrapper.this;
            VideoPlaybackError error = new VideoPlaybackError(playbackException);
            // With reportErrorsDirectly set, every error goes to onError, even after stopped is
            // set. Otherwise an error reaches the host only while stopped is false and a callback
            // is set, so once destroy nulls the callback the error is dropped.
            if (videoPlayer.reportErrorsDirectly) {
                videoPlayer.onError(error);
                return;
            }
            if (!videoPlayer.stopped.get()) {
                VideoPlayerHost.Callback callback = videoPlayer.callback;
                if (callback != null) {
                    callback.this$0.handleError(error);
                }
            }
        }

        @Override
        public final void onPlaybackStateChanged(final int i) {
            // State 3 calls onPrepared, state 4 calls release, and every other state is ignored.
            if (i != 3) {
                if (i != 4) {
                    return;
                }
                ExoPlayerWrapper.this.release();
                return;
            }
            ExoPlayerWrapper.this.onPrepared();
        }

        @Override
        public final void onVolumeChanged(float f) {
            ExoPlayerWrapper.this.onVolumeChanged2(f);
        }

        @Override
        public final void onIsPlayingChanged(final boolean z) {
            if (z) {
                ExoPlayerWrapper.this.resume();
            } else {
                ExoPlayerWrapper.this.pause();
            }
        }

        @Override
        public final void onPositionDiscontinuity(int i, ListenerRegistry.PositionState oldPosition, ListenerRegistry.PositionState newPosition) {
            // Only the new position is used: its positionMs goes to updateProgress as the Long it
            // holds, null included.
            Long positionMs = newPosition.positionMs;
            ExoPlayerWrapper.this.updateProgress(positionMs);
        }
    }
}

/*
 * Tracks two renderers that serve one renderer index, a primary and an optional secondary, and
 * moves them through stream replacement, start, stop, disable and reset as periods change.
 * playbackState decides which one is in play: 2 and 4 mean the primary, 3 the secondary. The reset
 * flags mark which renderer still needs a reset, and resetRenderer acts on them and clears them.
 * When the disabled renderer was the clock source, the MediaClockSwitcher falls back to its
 * standalone clock.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;

public final class StreamRendererHolder {
    /**
     * Compared against 0, 2, 3 and 4 in this class. 2 and 4 treat the primary as in play, 3 the
     * secondary.
     */
    public int playbackState;
    /**
     * May be null, in which case only the primary is used. Paths that need it when the state
     * points to it call getClass first, so a null fails with NullPointerException.
     */
    @Nullable
    public final io.bidmachine.media3.exoplayer.k secondaryRenderer;
    public final io.bidmachine.media3.exoplayer.k primaryRenderer;
    /**
     * True while the primary awaits a reset. resetRenderer resets it only when this is set.
     */
    public boolean primaryReset;
    public final int rendererIndex;
    public boolean secondaryReset;

    public StreamRendererHolder(io.bidmachine.media3.exoplayer.k kVar, @Nullable io.bidmachine.media3.exoplayer.k kVar2, int i) {
        this.primaryRenderer = kVar;
        this.rendererIndex = i;
        this.secondaryRenderer = kVar2;
        this.playbackState = 0;
        this.primaryReset = false;
        this.secondaryReset = false;
    }

    /**
     * A renderer counts as enabled when its state is anything other than 0.
     */
    public static boolean isActive(io.bidmachine.media3.exoplayer.k kVar) {
        return kVar.getState() != 0;
    }

    /**
     * Marks the current stream as final. For a CaptionRenderer it also records the end position j,
     * and checkState fails if that renderer doesn't support a final position.
     */
    public static void finishStream(io.bidmachine.media3.exoplayer.k kVar, long j) {
        kVar.setCurrentStreamFinal();
        if (kVar instanceof CaptionRenderer) {
            CaptionRenderer captionRenderer = (CaptionRenderer) kVar;
            Preconditions2.checkState(captionRenderer.finalPositionSupported);
            captionRenderer.finalStreamEndPositionUs = j;
        }
    }

    public final void disableRenderer(io.bidmachine.media3.exoplayer.k kVar, MediaClockSwitcher clockSwitcher) {
        // kVar must be one of this holder's two renderers.
        Preconditions2.checkState(this.primaryRenderer == kVar || this.secondaryRenderer == kVar);
        if (!isActive(kVar)) {
            return;
        }
        // If kVar drove the media clock, the switcher falls back to its standalone clock, so
        // playback time stops coming from a renderer being disabled.
        if (kVar == clockSwitcher.clockSourceRenderer) {
            clockSwitcher.rendererClock = null;
            clockSwitcher.clockSourceRenderer = null;
            clockSwitcher.usingStandaloneClock = true;
        }
        // A renderer in state 2 is stopped before disable; any other enabled state goes straight
        // to disable.
        if (kVar.getState() == 2) {
            kVar.stop();
        }
        kVar.disable();
    }

    /**
     * Returns 0, 1 or 2.
     */
    public final int countEnabled() {
        int i = 0;
        if (isActive(this.primaryRenderer)) {
            i = 1;
        }
        io.bidmachine.media3.exoplayer.k kVar = this.secondaryRenderer;
        return i + ((kVar == null || !isActive(kVar)) ? 0 : 1);
    }

    /**
     * Returns whichever of the two renderers reads this period's stream at rendererIndex, checking
     * the primary first. Returns null when there is no holder, no stream or no match.
     */
    @Nullable
    public final io.bidmachine.media3.exoplayer.k findRendererFor(@Nullable PeriodHolder periodHolder) {
        if (periodHolder != null) {
            MediaSampleStream[] streams = periodHolder.sampleStreams;
            int i = this.rendererIndex;
            if (streams[i] != null) {
                io.bidmachine.media3.exoplayer.k kVar = this.primaryRenderer;
                if (kVar.getStream() == streams[i]) {
                    return kVar;
                }
                io.bidmachine.media3.exoplayer.k kVar2 = this.secondaryRenderer;
                if (kVar2 != null && kVar2.getStream() == streams[i]) {
                    return kVar2;
                }
            }
        }
        return null;
    }

    /**
     * Returns true when kVar is null or has no stream. It is also true when its stream is this
     * period's and has been read to the end, or when the next period is prepared, continues the
     * same stream, and the renderer has read up to that period's start (caption and metadata
     * renderers skip this position test). Otherwise it is true only if the renderer already reads
     * the next period's stream.
     */
    public final boolean canReplaceStream(PeriodHolder periodHolder, @Nullable io.bidmachine.media3.exoplayer.k kVar) {
        if (kVar != null) {
            MediaSampleStream[] streams = periodHolder.sampleStreams;
            int i = this.rendererIndex;
            MediaSampleStream stream = streams[i];
            if (kVar.getStream() != null) {
                if (kVar.getStream() == stream) {
                    if (stream == null || kVar.hasReadStreamToEnd()) {
                        return true;
                    }
                    PeriodHolder nextHolder = periodHolder.next;
                    if (periodHolder.info.followedBySameStream && nextHolder != null && nextHolder.prepared
                            && ((kVar instanceof CaptionRenderer) || (kVar instanceof MetadataRenderer) || kVar.getReadingPositionUs() >= nextHolder.startPositionRendererTimeUs())) {
                        return true;
                    }
                }
                PeriodHolder followingHolder = periodHolder.next;
                if (followingHolder == null || followingHolder.sampleStreams[i] != kVar.getStream()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True for states 2, 3 and 4, where one of the two renderers is designated as in play.
     */
    public final boolean isInActiveState() {
        int i = this.playbackState;
        return i == 2 || i == 4 || i == 3;
    }

    /**
     * For states other than 0, 2 and 4 the secondary must exist.
     */
    public final boolean hasPendingStream() {
        int i = this.playbackState;
        if (i == 0 || i == 2 || i == 4) {
            return isActive(this.primaryRenderer);
        }
        this.secondaryRenderer.getClass();
        return this.secondaryRenderer.getState() != 0;
    }

    /**
     * True when the primary is in play (2 or 4) and i is this index, or when the secondary is in
     * play (3) and i is any other index. For example, rendererIndex 1, state 3 and i 0 give true.
     */
    public final boolean isOtherTrackActive(int i) {
        int i2 = this.playbackState;
        int i3 = this.rendererIndex;
        return ((i2 == 2 || i2 == 4) && i == i3) || (i2 == 3 && i != i3);
    }

    /**
     * Resets the chosen renderer only if its flag is set, then clears the flag so a repeat call
     * does nothing.
     */
    public final void resetRenderer(boolean primary) {
        if (primary) {
            if (this.primaryReset) {
                this.primaryRenderer.reset();
                this.primaryReset = false;
                return;
            }
            return;
        }
        if (this.secondaryReset) {
            this.secondaryRenderer.getClass();
            this.secondaryRenderer.reset();
            this.secondaryReset = false;
        }
    }

    /**
     * Returns 1 when nothing more is needed, 3 after swapping in this period's stream, and 0 while
     * an old final stream still plays out. A null or disabled renderer, or one in play for the
     * current state, returns 1 at once.
     */
    public final int prepareRenderer(@Nullable io.bidmachine.media3.exoplayer.k kVar, PeriodHolder periodHolder, RendererConfigurations rendererConfigurations, MediaClockSwitcher clockSwitcher) throws ExoPlaybackException {
        if (kVar != null && kVar.getState() != 0) {
            io.bidmachine.media3.exoplayer.k kVar2 = this.primaryRenderer;
            if (kVar == kVar2) {
                int i = this.playbackState;
                if (i == 2 || i == 4) {
                    return 1;
                }
            }
            if (kVar == this.secondaryRenderer && this.playbackState == 3) {
                return 1;
            }
            MediaSampleStream stream = kVar.getStream();
            MediaSampleStream expectedStream = periodHolder.sampleStreams[this.rendererIndex];
            boolean z = stream != expectedStream;
            boolean isRendererEnabled = rendererConfigurations.isRendererEnabled(this.rendererIndex);
            if (!isRendererEnabled || z) {
                // A stream not yet marked final can be swapped. The formats of this index's track
                // selection (none if it is null) and the period's stream go to d, along with the
                // period's start, offset and id.
                if (!kVar.isCurrentStreamFinal()) {
                    TrackSelection trackSelection = rendererConfigurations.sampleStreams[this.rendererIndex];
                    int length = trackSelection != null ? trackSelection.length() : 0;
                    Format[] formats = new Format[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        trackSelection.getClass();
                        formats[i2] = trackSelection.getFormat(i2);
                    }
                    MediaSampleStream currentStream = periodHolder.sampleStreams[this.rendererIndex];
                    currentStream.getClass();
                    kVar.d(formats, currentStream, periodHolder.startPositionRendererTimeUs(), periodHolder.rendererOffset, periodHolder.info.periodId);
                    return 3;
                }
                // A final stream that hasn't ended returns 0, so the caller waits for it.
                if (!kVar.isEnded()) {
                    return 0;
                }
                disableRenderer(kVar, clockSwitcher);
                // If the index stays enabled and no renderer is in play, the disabled renderer is
                // not reset yet. Otherwise its reset flag is acted on.
                if (isRendererEnabled && !isInActiveState()) {
                    return 1;
                }
                boolean z2 = true;
                if (kVar != kVar2) {
                    z2 = false;
                }
                resetRenderer(z2);
            }
        }
        return 1;
    }

    /**
     * Resets each renderer that is now disabled, if its flag is set. A secondary that is still
     * enabled is left alone.
     */
    public final void updateRendererState() {
        if (!isActive(this.primaryRenderer)) {
            resetRenderer(true);
        }
        io.bidmachine.media3.exoplayer.k kVar = this.secondaryRenderer;
        if (kVar != null) {
            if (kVar.getState() != 0) {
                return;
            }
            resetRenderer(false);
        }
    }

    /**
     * Starts at most one renderer. The primary is started if it is in state 1 and playbackState
     * isn't 4. Otherwise the secondary is started under the same test, with playbackState not 3.
     */
    public final void startIfReady() throws ExoPlaybackException {
        io.bidmachine.media3.exoplayer.k kVar = this.primaryRenderer;
        if (kVar.getState() == 1 && this.playbackState != 4) {
            kVar.start();
            return;
        }
        io.bidmachine.media3.exoplayer.k kVar2 = this.secondaryRenderer;
        if (kVar2 != null && kVar2.getState() == 1 && this.playbackState != 3) {
            kVar2.start();
        }
    }
}

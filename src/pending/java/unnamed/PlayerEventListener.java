/*
 * Listener interface that a player calls with audio, video, decoder, dispatcher and media-period
 * events. These come on top of the callbacks inherited from the registry, media source, bandwidth
 * meter and DRM interfaces. setPlayer supplies a player and a looper, and release is the last
 * lifecycle method declared.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

/** Analytics listener for playback events. */
public interface PlayerEventListener extends ListenerRegistry.ResponseCallback,
        io.bidmachine.media3.exoplayer.source.i, BandwidthMeter.BandwidthListener,
        io.bidmachine.media3.exoplayer.drm.a_2 {

    /**
     * Reports an audio underrun with the buffer size, its length in milliseconds and the time
     * since audio was last fed.
     */
    void onAudioUnderrun(
            int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    /**
     * count is the number of frames dropped over elapsedMs.
     */
    void onDroppedFrames(int count, long elapsedMs);

    void onVideoSizeChanged(VideoSize videoSize);

    /**
     * output is untyped, so implementations must check its type before use.
     */
    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void notifySeekStarted();

    void onMediaPeriodChanged(int windowIndex, int mediaPeriodIndex, boolean shuffleModeEnabled);

    /**
     * mediaPeriodId may be null.
     */
    void updateMediaPeriodQueueInfo(
            ImmutableList mediaPeriodQueue,
            @Nullable io.bidmachine.media3.exoplayer.source.h.b mediaPeriodId);

    void onAudioSinkError(Exception audioSinkError);

    void onAudioCodecError(Exception audioCodecError);

    void onVideoCodecError(Exception videoCodecError);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioDisabled(DecoderCounters counters);

    void onVideoDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoDisabled(DecoderCounters counters);

    void onDispatcherReleased(EventDispatcher eventDispatcher);

    void onDispatcherInitialized(EventDispatcher eventDispatcher);

    /**
     * decoderReuseEvaluation may be null.
     */
    void onVideoInputFormatChanged(io.bidmachine.media3.common.a_2 format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    /**
     * totalProcessingOffsetUs is summed across frameCount frames.
     */
    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void onVideoDecoderReleased(String decoderName);

    void onAudioInputFormatChanged(io.bidmachine.media3.common.a_2 format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    /**
     * Supplies the player and the looper given with it.
     */
    void setPlayer(io.bidmachine.media3.exoplayer.d player, Looper looper);

    void release();
}

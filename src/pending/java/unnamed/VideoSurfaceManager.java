/*
 * Connects a frame renderer to an output surface and records frame presentation timestamps in a
 * render loop's history. The constructor gives the renderer the same clock and sets default mode,
 * executor, listener and an unset last timestamp. setSurface passes the surface to the renderer,
 * and queueFrame drops a timestamp equal to the last one queued.
 */
package unnamed;

import android.view.Surface;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class VideoSurfaceManager {

    public final FrameRenderer renderer;

    public final ArrayDeque pendingFrames;

    public final VideoRenderLoop frameQueue;
    public final io.bidmachine.media3.common.a_2 frameFormat;

    public OutputMode mode;
    public Executor executor;
    public FrameListener listener;
    public long lastTimestamp;
    public final Clock clock;

    @Nullable
    public Surface surface;

    /**
     * Inner holder passed to the render loop, linking it back to this manager and holding a
     * mutable format slot.
     */
    public final class FormatHolder {
        public final VideoSurfaceManager surfaceManager = VideoSurfaceManager.this;
        public io.bidmachine.media3.common.a_2 format;
    }

    public VideoSurfaceManager(FrameRenderer renderer, Clock clock) {
        this.renderer = renderer;
        renderer.clock = clock;
        this.clock = clock;

        frameQueue = new VideoRenderLoop(new FormatHolder(), renderer);
        pendingFrames = new ArrayDeque();
        frameFormat = new io.bidmachine.media3.common.a_2(new io.bidmachine.media3.common.a_2.a_3());
        // -9223372036854775807 is Long.MIN_VALUE + 1. It serves as the unset marker, the same
        // value queueFrame tests in pendingTimeUs.
        lastTimestamp = -9223372036854775807L;
        mode = OutputMode.DEFAULT;
        executor = new DefaultExecutor();
        listener = new DefaultFrameListener();
    }

    public final void setSurface(@Nullable Surface surface,
            Dimensions size) {
        this.surface = surface;
        renderer.setOutputSurface(surface);
    }

    public final void queueFrame(long framePresentationTimeUs, long releaseTimeNs) {
        // Only consecutive duplicates are dropped: queueing 10, 10, 20, 10 records 10, 20, 10.
        if (framePresentationTimeUs != lastTimestamp) {
            VideoRenderLoop frameQueue = this.frameQueue;
            // An unset index starts at 0; otherwise it follows on, e.g. pendingTimeUs 4 gives 5.
            // pendingTimeUs itself is not advanced here.
            long lastIndex = frameQueue.pendingTimeUs == -9223372036854775807L ? 0 : frameQueue.pendingTimeUs + 1;
            frameQueue.timestampHistory.add(lastIndex, framePresentationTimeUs);
            lastTimestamp = framePresentationTimeUs;
        }
    }
}

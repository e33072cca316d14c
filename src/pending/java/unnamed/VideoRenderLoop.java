/*
 * Drives the release of queued video frames. render drains a ring buffer of buffer timestamps,
 * asks SampleReader how to treat each frame, and reports the outcome to the VideoSurfaceManager
 * reached through the shared FormatHolder. Per-timestamp histories hold stream-offset and
 * output-format changes, which take effect when their frame comes up. Each frame that is dequeued
 * also removes one TickTimer from the surface manager's pendingFrames, so the two queues advance
 * together.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

public final class VideoRenderLoop {
    public final VideoSurfaceManager.FormatHolder outputHolder;
    public final SampleReader sampleReader;
    public final SampleReader.ReadResult readResult;
    public final ObjectQueue<ResponseModel> formatHistory;
    public final ObjectQueue<Long> timestampHistory;
    public final LongRingBuffer timestampQueue;
    public long pendingTimeUs;
    public ResponseModel outputFormat;
    public long lastRenderedTimeUs;
    public long lastOutputTimeUs;
    public long streamOffsetUs;

    public VideoRenderLoop(VideoSurfaceManager.FormatHolder outputHolder, SampleReader sampleReader) {
        this.outputHolder = outputHolder;
        this.sampleReader = sampleReader;
        this.readResult = new SampleReader.ReadResult();
        this.formatHistory = new ObjectQueue();
        this.timestampHistory = new ObjectQueue();
        LongRingBuffer queue = new LongRingBuffer();
        // Capacity is rounded to a power of two so that the mask wraps the indices.
        int capacity = 16;
        // 16 already has a single set bit, so capacity stays 16 and mask becomes 15.
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        queue.head = 0;
        queue.size = 0;
        queue.values = new long[capacity];
        queue.mask = capacity - 1;
        this.timestampQueue = queue;
        // These timestamps start at Long.MIN_VALUE + 1 and are replaced once frames are processed.
        this.pendingTimeUs = -9223372036854775807L;
        this.outputFormat = ResponseModel.DEFAULT;
        this.lastRenderedTimeUs = -9223372036854775807L;
        this.lastOutputTimeUs = -9223372036854775807L;
    }

    public final void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        VideoSurfaceManager surfaceManager = this.outputHolder.surfaceManager;
        while (this.timestampQueue.size != 0) {
            if (this.timestampQueue.size == 0) {
                QueueChecks.onEmptyQueue();
                return;
            }
            // Peeks at the oldest timestamp without removing it, so results 4 and 5 leave it
            // queued for the next render call.
            long bufferTimeUs = this.timestampQueue.values[this.timestampQueue.head];
            Long historicalOffset = (Long) this.timestampHistory.get(bufferTimeUs);
            // A recorded offset for this timestamp that differs from the current one replaces it
            // and moves the reader to state 2 before the sample is read.
            if (historicalOffset != null && historicalOffset != this.streamOffsetUs) {
                this.streamOffsetUs = historicalOffset;
                this.sampleReader.setState(2);
            }

            int sampleResult = this.sampleReader.readSample(bufferTimeUs, positionUs, elapsedRealtimeUs, this.streamOffsetUs, false, false, this.readResult);
            // Results 0 and 1 release the frame below. Results 2 and 3 dequeue it, post a task,
            // reset its timer and keep looping. Result 4 records the time and stops. Result 5
            // stops quietly, and any other value is logged before stopping.
            if (sampleResult != 0 && sampleResult != 1) {
                if (sampleResult == 2 || sampleResult == 3) {
                    this.lastRenderedTimeUs = bufferTimeUs;
                    this.timestampQueue.removeFirst();
                    surfaceManager.executor.execute(new TaskRunnable11(this.outputHolder, 2));
                    ((TickTimer)surfaceManager.pendingFrames.remove()).reset();
                    continue;
                }

                if (sampleResult != 4) {
                    if (sampleResult != 5) {
                        Logger2.warn(String.valueOf(sampleResult));
                    }

                    return;
                }

                this.lastRenderedTimeUs = bufferTimeUs;
                return;
            }

            this.lastRenderedTimeUs = bufferTimeUs;
            boolean shouldDrop = sampleResult == 0;
            long timestampUs = this.timestampQueue.removeFirst();
            ResponseModel responseModel = (ResponseModel)this.formatHistory.get(timestampUs);
            // The output format changes only for a recorded model that is neither DEFAULT nor the
            // current one. The new format takes the model's width and height and the normalized
            // "video/raw" type, and the change is posted to the executor.
            if (responseModel != null && !responseModel.equals(ResponseModel.DEFAULT) && !responseModel.equals(this.outputFormat)) {
                this.outputFormat = responseModel;
                io.bidmachine.media3.common.a_2.a_3 formatBuilder = new io.bidmachine.media3.common.a_2.a_3();
                formatBuilder.t = responseModel.width;
                formatBuilder.u = responseModel.height;
                formatBuilder.m = MediaTypes.normalize("video/raw");
                io.bidmachine.media3.common.a_2 format = new io.bidmachine.media3.common.a_2(formatBuilder);
                this.outputHolder.format = format;
                surfaceManager.executor.execute(new FormatChangeRunnable(0, this.outputHolder, responseModel));
            }

            // Result 0 hands -1 to the timer in place of the reader's release time.
            long releaseTimeNs = shouldDrop ? -1L : this.readResult.releaseTime;
            SampleReader reader = this.sampleReader;
            // The extra notification is posted only for the first frame after the reader enters
            // state 3, and only when a surface is attached.
            boolean firstFrame = reader.state != 3;
            reader.state = 3;
            reader.stateChangeTimeMs = TimelineHelper.convert(reader.clock.elapsedRealtime());
            if (firstFrame && surfaceManager.surface != null) {
                surfaceManager.executor.execute(new DispatchRunnable23(this.outputHolder, 2));
            }

            io.bidmachine.media3.common.a_2 frameFormat = this.outputHolder.format;
            // When no format has been set yet, a format built from an empty builder is reported
            // instead.
            if (frameFormat == null) {
                io.bidmachine.media3.common.a_2.a_3 builder = new io.bidmachine.media3.common.a_2.a_3();
                frameFormat = new io.bidmachine.media3.common.a_2(builder);
            }

            // Reports the frame with the surface clock's current nanoTime, then gives the release
            // time to the next pending TickTimer.
            surfaceManager.listener.onFrameRendered(timestampUs, surfaceManager.clock.nanoTime(), frameFormat, null);
            ((TickTimer)surfaceManager.pendingFrames.remove()).setDelay(releaseTimeNs);
        }

    }
}

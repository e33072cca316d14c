/*
 * Loads one media chunk from a data source through a chunk extractor into the track outputs, and
 * can resume a chunk that was only partly loaded. On the first load it stamps the media start time
 * onto the sample queues and initializes the extractor with clip bounds made relative to that
 * start. Each load then opens the data spec at the remembered offset, reads until the extractor
 * stops or a cancel is seen, and saves how far it got. For tiled image tracks it also writes one
 * empty sample per extra tile.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class MediaChunkLoader extends BaseChunk {
    public final long mediaStartTimeUs;

    public final ChunkExtractor chunkExtractor;

    public final int extraLength;

    /**
     * Holds the offset already consumed, relative to dataSpec.position. Zero means loading has not
     * started yet, and that triggers the one-time setup in load.
     */
    public long nextLoadPosition;

    /**
     * Volatile because cancelLoad can be called from another thread while load is reading. The
     * read loop checks it before each read.
     */
    public volatile boolean cancelled;

    public boolean loadCompleted;

    public MediaChunkLoader(
          DataSource dataSource,
          DataSpec2 dataSpec,
          io.bidmachine.media3.common.a_2 trackFormat,
          int trackSelectionReason,
          @Nullable Object trackSelectionData,
          long startTimeUs,
          long endTimeUs,
          long clippedStartTimeUs,
          long clippedEndTimeUs,
          long chunkIndex,
          int extraLength,
          long mediaStartTimeUs,
          ChunkExtractor chunkExtractor) {
        super(
              dataSource,
              dataSpec,
              trackFormat,
              trackSelectionReason,
              trackSelectionData,
              startTimeUs,
              endTimeUs,
              clippedStartTimeUs,
              clippedEndTimeUs,
              chunkIndex);
        this.extraLength = extraLength;
        this.mediaStartTimeUs = mediaStartTimeUs;
        this.chunkExtractor = chunkExtractor;
    }

    @Override
    public final long getNextChunkIndex() {
        // For example, chunk 7 with extraLength 2 gives 9 as the next index.
        return chunkIndex + extraLength;
    }

    @Override
    public final boolean isLoadCompleted() {
        return loadCompleted;
    }

    @Override
    public final void cancelLoad() {
        cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        TrackOutputs trackOutputProvider = output;
        Assertions.checkStateNotNull(trackOutputProvider);
        if (nextLoadPosition == 0) {
            long mediaStartTimeUs = this.mediaStartTimeUs;
            for (io.bidmachine.media3.exoplayer.source.o sampleQueue : trackOutputProvider.sampleQueues) {
                // Only queues whose stored value differs from the media start are updated, and
                // those are also flagged.
                if (sampleQueue.F != mediaStartTimeUs) {
                    sampleQueue.F = mediaStartTimeUs;
                    sampleQueue.z = true;
                }
            }
            ChunkExtractor chunkExtractor = this.chunkExtractor;
            long clippedStartTimeUs = this.clippedStartTimeUs;
            // -9223372036854775807L is treated as a sentinel and passed through without
            // subtraction. Otherwise, a clipped start of 5,000,000 with a media start of 2,000,000
            // gives 3,000,000.
            long relativeStartTimeUs = clippedStartTimeUs == -9223372036854775807L ? -9223372036854775807L : clippedStartTimeUs - this.mediaStartTimeUs;
            long clippedEndTimeUs = this.clippedEndTimeUs;
            chunkExtractor.init(
                  trackOutputProvider,
                  relativeStartTimeUs,
                  clippedEndTimeUs != -9223372036854775807L ? clippedEndTimeUs - this.mediaStartTimeUs : -9223372036854775807L);
        }
        try {
            // Starts from the saved offset, so a retried load skips the bytes already fed to the
            // extractor.
            DataSpec2 dataSpec = this.dataSpec.subrange(nextLoadPosition);
            StreamInput extractorInput = new StreamInput(dataSource, dataSpec.position, dataSource.open(dataSpec));
            try {
                // A cancel that arrives during a read takes effect only at the next check.
                while (!cancelled && chunkExtractor.read(extractorInput)) {
                }
                io.bidmachine.media3.common.a_2 trackFormat = this.trackFormat;
                String trackSampleMimeType = trackFormat.m;
                int tileCountHorizontal = trackFormat.K;
                int tileCountVertical = trackFormat.L;
                // Runs only for image tracks with more than one tile in either direction and no -1
                // dimension. For example, 3 by 2 tiles over a 6,000,000 us chunk give 6 tiles of
                // 1,000,000 us each, and this loop writes samples for tiles 1 to 5 at 1,000,000 to
                // 5,000,000 us.
                if (MimeUtils.isImage(trackSampleMimeType) && (tileCountHorizontal > 1 || tileCountVertical > 1) && tileCountHorizontal != -1 && tileCountVertical != -1) {
                    TrackOutput trackOutput = trackOutputProvider.track(4);
                    int totalTiles = tileCountHorizontal * tileCountVertical;
                    long durationPerTileUs = (endTimeUs - startTimeUs) / totalTiles;
                    for (int i = 1; i < totalTiles; i++) {
                        ByteReader dimmableParameterBuffer = new ByteReader();
                        trackOutput.sampleData(0, dimmableParameterBuffer);
                        trackOutput.sampleMetadata(i * durationPerTileUs, 0, 0, 0, null);
                    }
                }
            } finally {
                // Runs even if reading throws, so a retry resumes from the last position the input
                // reached.
                nextLoadPosition = extractorInput.position - this.dataSpec.position;
            }
        } finally {
            // The source is closed whether or not the read succeeded.
            StreamUtils.closeQuietly(dataSource);
        }
        // A cancelled load stays marked incomplete so that it can be resumed later.
        loadCompleted = !cancelled;
    }
}

/*
 * Contract for a media chunk source. It picks the next chunk into an output holder, adjusts seek
 * positions, reacts to chunk load completions and errors, sizes and prunes the queue of loaded
 * chunks, and frees its resources on release.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface ChunkSource {
    long getAdjustedSeekPositionUs(long positionUs, ToleranceWindow toleranceWindow);

    boolean onChunkLoadError(ChunkBase chunk, boolean cancelable, io.bidmachine.media3.exoplayer.upstream.b.c loadErrorInfo,
            io.bidmachine.media3.exoplayer.upstream.b loadErrorPolicy);

    void onChunkLoadCompleted(ChunkBase chunk);

    void getNextChunk(io.bidmachine.media3.exoplayer.g loadingInfo, long loadPositionUs, List<? extends IndexedChunk> queue, ConfigHolder6 output);

    int getPreferredQueueSize(long playbackPositionUs, List<? extends IndexedChunk> queue);

    void maybeThrowError() throws IOException;

    boolean shouldDiscardChunk(long playbackPositionUs, ChunkBase chunk, List<? extends IndexedChunk> queue);

    void release();
}

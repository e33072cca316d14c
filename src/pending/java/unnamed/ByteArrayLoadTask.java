/*
 * Reads a whole DataSource into the growing data array in 16 KiB steps. It stops at end of input,
 * or when cancelLoad() sets the flag from another thread. On normal completion it stores a trimmed
 * copy as the chunk's result.
 */
package unnamed;

import io.bidmachine.media3.common.Format;

import java.io.IOException;
import java.util.Arrays;

/**
 * Loads data into a byte array.
 */
public abstract class ByteArrayLoadTask extends ChunkBase {

    /**
     * Size of each read and of each growth step of the data array.
     */
    private static final int INITIAL_DATA_LENGTH = 16 * 1024;

    /**
     * The output.
     */
    public byte[] data;

    /**
     * Volatile so that a cancel from another thread is seen by the read loop at its next check.
     */
    public volatile boolean cancelled;

    @Override
    public final void cancelLoad() {
        cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            dataSource.open(dataSpec);
            int limit = 0;
            int bytesRead = 0;
            while (bytesRead != -1 && !cancelled) {
                // Keeps room for a full read; for example, length 16384 with limit 16384 grows to
                // 32768.
                if (data.length < limit + INITIAL_DATA_LENGTH) {
                    data = Arrays.copyOf(data, data.length + INITIAL_DATA_LENGTH);
                }
                bytesRead = dataSource.read(data, limit, INITIAL_DATA_LENGTH);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            // A cancelled load stores no result, and this cast requires the instance to be a
            // ByteChunkSource.ResultChunk.
            if (!cancelled) {
                ((ByteChunkSource.ResultChunk) this).result = Arrays.copyOf(data, limit);
            }
        } finally {
            // Runs even when open or read throws.
            StreamUtils.closeQuietly(dataSource);
        }
    }

    public ByteArrayLoadTask(
            DataSource dataSource,
            DataSpec2 dataSpec,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs) {
        super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData,
                startTimeUs, endTimeUs);
    }
}

package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Base class for chunks of media data that carry a chunk index.
 */
public abstract class IndexedChunk extends ChunkBase {

  /** The chunk index. */
  public final long chunkIndex;

  /**
   * @param dataSource The source from which the data should be loaded.
   * @param dataSpec Defines the data to be loaded.
   * @param format The format of the loaded data.
   * @param trackSelectionReason The reason for the track selection.
   * @param trackSelectionData Optional data attached to the track selection.
   * @param startTimeUs The start time of the media contained by the chunk, in microseconds.
   * @param endTimeUs The end time of the media contained by the chunk, in microseconds.
   * @param chunkIndex The index of the chunk.
   */
  public IndexedChunk(
      DataSource dataSource,
      DataSpec2 dataSpec,
      io.bidmachine.media3.common.a_2 format,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex) {
    super(
        dataSource,
        dataSpec,
        1,
        format,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs);
    // A null format is rejected with NullPointerException, but only after the super constructor
    // has already received it.
    Objects.requireNonNull(format);
    this.chunkIndex = chunkIndex;
  }

  /**
   * Returns whether the chunk has a successor chunk.
   *
   * @return Whether the chunk has a successor chunk.
   */
  public abstract boolean hasNextChunk();

  /**
   * Returns the index of the next chunk.
   *
   * @return The index of the next chunk, or -1 if the chunk index is -1.
   */
  public long getNextChunkIndex() {
    // -1 means the index is unknown and carries over unchanged. For example, 7 gives 8 and -1
    // gives -1.
    return chunkIndex != -1 ? chunkIndex + 1 : -1;
  }
}

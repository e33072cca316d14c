package unnamed;

import androidx.annotation.Nullable;

import io.bidmachine.media3.exoplayer.upstream.Loader;

/**
 * Base class for loadable media chunks.
 */
public abstract class ChunkBase implements Loader.d {
	public final DataSpec2 dataSpec;
	public final ByteCountingDataSource dataSource;
	public final int trackType;
	@Nullable
	public final Object trackSelectionData;
	/**
	 * The times are in microseconds. The constructor does not check that start comes before end.
	 */
	public final long startTimeUs;
	public final long endTimeUs;
	/**
	 * Identifies the load task associated with this instance, taken from a global counter.
	 */
	public final long loadTaskId;
	/**
	 * The media format of this chunk.
	 */
	public final io.bidmachine.media3.common.a_2 trackFormat;
	public final int trackSelectionReason;

	/**
	 * @param dataSource      The source from which the data should be loaded.
	 * @param dataSpec        Defines the data to be loaded.
	 * @param trackType       See {@link #trackType}.
	 * @param trackFormat     See {@link #trackFormat}.
	 * @param trackSelectionReason See {@link #trackSelectionReason}.
	 * @param trackSelectionData   See {@link #trackSelectionData}.
	 * @param startTimeUs     The start time of the media contained by the chunk.
	 * @param endTimeUs       The end time of the media contained by the chunk.
	 */
	public ChunkBase(
			DataSource dataSource,
			DataSpec2 dataSpec,
			int trackType,
			io.bidmachine.media3.common.a_2 trackFormat,
			int trackSelectionReason,
			@Nullable Object trackSelectionData,
			long startTimeUs,
			long endTimeUs) {
		// Each chunk wraps the given source in its own ByteCountingDataSource. Reads should go
		// through this field, not through the source passed in.
		this.dataSource = new ByteCountingDataSource(dataSource);
		this.dataSpec = dataSpec;
		this.trackType = trackType;
		this.trackFormat = trackFormat;
		this.trackSelectionReason = trackSelectionReason;
		this.trackSelectionData = trackSelectionData;
		this.startTimeUs = startTimeUs;
		this.endTimeUs = endTimeUs;
		// The id is taken from the shared Settings3.idCounter when the chunk is constructed.
		// getAndIncrement hands out the value before the increment, so ids follow construction
		// order.
		loadTaskId = Settings3.idCounter.getAndIncrement();
	}
}

/*
 * Holds the fixed description of one media track, from ids, timescales and durations to its
 * Format, sample descriptions and edit lists; withFormat gives a copy that differs only in format.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.bidmachine.media3.common.Format;

/** Immutable description of a media track; {@link #withFormat(Format)} copies it with another format. */
public final class TrackDescriptor {

  public final int id;

  public final int type;

  public final long timescale;

  public final long durationUs;

  public final long movieTimescale;

  public final long mediaDurationUs;

  public final Format format;

  public final int sampleDescriptionIndex;

  @Nullable public final SampleDescription[] sampleDescriptions;

  public final int encryptedSampleCount;

  /**
   * Nullable like editListMediaTimes; the constructor checks neither for null nor for matching
   * lengths.
   */
  @Nullable public final long[] editListDurations;

  @Nullable public final long[] editListMediaTimes;

  /**
   * Stores every argument as given, with no checks or copies, so arrays stay shared with the
   * caller.
   */
  public TrackDescriptor(
      int id,
      int type,
      long timescale,
      long durationUs,
      long movieTimescale,
      long mediaDurationUs,
      Format format,
      int sampleDescriptionIndex,
      @Nullable SampleDescription[] sampleDescriptions,
      int encryptedSampleCount,
      @Nullable long[] editListDurations,
      @Nullable long[] editListMediaTimes) {
    this.id = id;
    this.type = type;
    this.timescale = timescale;
    this.durationUs = durationUs;
    this.movieTimescale = movieTimescale;
    this.mediaDurationUs = mediaDurationUs;
    this.format = format;
    this.sampleDescriptionIndex = sampleDescriptionIndex;
    this.sampleDescriptions = sampleDescriptions;
    this.encryptedSampleCount = encryptedSampleCount;
    this.editListDurations = editListDurations;
    this.editListMediaTimes = editListMediaTimes;
  }

  /**
   * The copy shares all three arrays with this instance, so changing an element through one is
   * visible through the other.
   */
  public final TrackDescriptor withFormat(Format format) {
    return new TrackDescriptor(
        id,
        type,
        timescale,
        durationUs,
        movieTimescale,
        mediaDurationUs,
        format,
        sampleDescriptionIndex,
        sampleDescriptions,
        encryptedSampleCount,
        editListDurations,
        editListMediaTimes);
  }
}

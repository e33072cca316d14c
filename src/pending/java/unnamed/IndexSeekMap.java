package unnamed;

/**
 * A {@link SeekMap} implementation that maps a fixed set of seek points.
 */
public final class IndexSeekMap implements SeekMap {

  public final LongList positions;
  public final LongList timesUs;
  public long durationUs;

  /**
   * Creates an instance given the position and time values for each seek point.
   *
   * @param positions       The position values for each seek point.
   * @param timesUs         The time values for each seek point.
   * @param durationUs      The duration in microseconds.
   */
  public IndexSeekMap(long[] positions, long[] timesUs, long durationUs) {
    // Both arrays must have one entry per seek point.
    Preconditions2.checkArgument(positions.length == timesUs.length);
    int length = timesUs.length;
    // If the first point comes after time 0, a (0, 0) point is put in front; times {500, 900}
    // become {0, 500, 900}.
    if (length > 0 && timesUs[0] > 0) {
      // Add (0, 0) as the first seek point.
      this.positions = new LongList(length + 1);
      this.timesUs = new LongList(length + 1);
      this.positions.add(0L);
      this.timesUs.add(0L);
    } else {
      this.positions = new LongList(length);
      this.timesUs = new LongList(length);
    }
    this.positions.addAll(positions);
    this.timesUs.addAll(timesUs);
    this.durationUs = durationUs;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public boolean isSeekable() {
    return timesUs.size > 0;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    LongList timesUs = this.timesUs;
    // With no points, seeking always lands on the start.
    if (timesUs.size == 0) {
      TimeSeekPoint startSeekPoint = TimeSeekPoint.START;
      return new SeekPoints(startSeekPoint, startSeekPoint);
    }
    int targetIndex = TimelineHelper.findIndex(timesUs, timeUs);
    long leftTimeUs = timesUs.get(targetIndex);
    TimeSeekPoint leftSeekPoint =
            new TimeSeekPoint(leftTimeUs, positions.get(targetIndex));
    // An exact hit or the last point has no right neighbour, so both sides are the same point.
    if (leftTimeUs == timeUs || targetIndex == timesUs.size - 1) {
      return new SeekPoints(leftSeekPoint, leftSeekPoint);
    } else {
      TimeSeekPoint rightSeekPoint =
              new TimeSeekPoint(timesUs.get(targetIndex + 1), positions.get(targetIndex + 1));
      return new SeekPoints(leftSeekPoint, rightSeekPoint);
    }
  }
}

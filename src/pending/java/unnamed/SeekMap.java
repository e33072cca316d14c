/*
 * Contract for a media seek map: the duration in microseconds, whether seeking is possible, and
 * the seek points for a requested time. SeekPoints pairs two time points and compares them by
 * value. ConstantSeekMap is the unseekable case and always answers with one fixed pair.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SeekMap {

  public final class SeekPoints {

    public final TimeSeekPoint first;

    public final TimeSeekPoint second;

    public SeekPoints(TimeSeekPoint first, TimeSeekPoint second) {
      this.first = first;
      this.second = second;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      // Equality needs the same class and equal first and second points, in that order.
      if (other != null && SeekPoints.class == other.getClass()) {
        SeekPoints points = (SeekPoints) other;
        if (first.equals(points.first) && second.equals(points.second)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // The hash combines first times 31 plus second, so equal pairs give equal hashes.
      return first.hashCode() * 31 + second.hashCode();
    }

    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      StringBuilder withFirst = builder.append(first);
      // When both points are equal, only one is printed: "[p]" rather than "[p, q]".
      return StringBuilderUtils.appendAndBuild(withFirst, first.equals(second) ? "" : ", " + second, "]");
    }
  }

  public class ConstantSeekMap implements SeekMap {

    public final long durationUs;

    public final SeekMap.SeekPoints seekPoints;

    /**
     * A start position of 0 reuses TimeSeekPoint.START, and any other value builds a point from 0
     * and that position. Both halves of the pair are the same point.
     */
    public ConstantSeekMap(long durationUs, long startPosition) {
      this.durationUs = durationUs;
      TimeSeekPoint start;
      if (startPosition == 0L) {
        start = TimeSeekPoint.START;
      } else {
        start = new TimeSeekPoint(0L, startPosition);
      }

      seekPoints = new SeekPoints(start, start);
    }

    public ConstantSeekMap(long durationUs) {
      this(durationUs, 0L);
    }

    @Override
    public final boolean isSeekable() {
      return false;
    }

    @Override
    public final long getDurationUs() {
      return durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
      // The requested time is ignored, and the same pair is returned for every query.
      return seekPoints;
    }
  }

  long getDurationUs();

  boolean isSeekable();

  SeekMap.SeekPoints getSeekPoints(long timeUs);
}

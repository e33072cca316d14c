/*
 * Seek index that reports itself seekable and returns -9223372036854775807L as duration. It pairs
 * any requested time with 0 and returns that one point as both seek points.
 */
package unnamed;

public final class StaticSeekMap implements SeekIndex {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final SeekIndex.Points getSeekPoints(long timeUs) {
        SeekPosition position = new SeekPosition(timeUs, 0L);
        return new SeekIndex.Points(position, position);
    }
}

/*
 * Seek map that reports one fixed duration and accepts every seek time.
 */
package unnamed;

public final class UnsetDurationSeekMap implements SeekMap {
    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        TimeSeekPoint point = new TimeSeekPoint(timeUs, 0L);
        // One point built from timeUs and 0 serves as both seek points.
        return new SeekMap.SeekPoints(point, point);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}

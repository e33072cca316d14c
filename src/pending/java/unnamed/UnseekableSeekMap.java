/*
 * A SeekMapWithBitrate that reports zero average bitrate and a zero data end position. Its four
 * other methods execute throw null, which raises NullPointerException.
 */
package unnamed;

public final class UnseekableSeekMap implements SeekMapWithBitrate {
    @Override
    public final int getAverageBitrate() {
        return 0;
    }

    @Override
    public final long getDataEndPosition() {
        return 0L;
    }

    @Override
    public final long getDurationUs() {
        throw null;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        throw null;
    }

    @Override
    public final long getTimeUs(long j) {
        throw null;
    }

    @Override
    public final boolean isSeekable() {
        throw null;
    }
}

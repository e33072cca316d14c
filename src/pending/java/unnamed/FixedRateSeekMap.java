/*
 * Maps playback time to byte position for audio stored as equal-size blocks after a known data
 * offset, so any time can be sought by arithmetic alone. The constructor derives the block count
 * and duration from the data span. getSeekPoints turns a time into a block index and clamps it. It
 * returns that block's start, plus the next block when the target lies between the two.
 */
package unnamed;

import java.math.RoundingMode;

public final class FixedRateSeekMap implements SeekMap {
    public final long blockCount;
    public final int bitrate;
    public final long dataStartPosition;
    public final long durationUs;
    public final AudioFormatHeader header;

    public FixedRateSeekMap(AudioFormatHeader formatHeader, int i, long j, long j2) {
        this.header = formatHeader;
        this.bitrate = i;
        this.dataStartPosition = j;
        // Integer division drops trailing bytes that don't fill a whole block. For example, start
        // 44, end 1044 and block size 4 give 250 blocks.
        long j3 = (j2 - j) / formatHeader.blockSize;
        this.blockCount = j3;
        this.durationUs = convertToTimeUs(j3);
    }

    public final long convertToTimeUs(long j) {
        // Block j starts at j*bitrate/frameRate seconds, scaled to microseconds and rounded down.
        // For example, bitrate 1, frameRate 8000 and block 8000 give 1000000 us.
        return TimelineHelper.scaleValue(j * this.bitrate, 1000000L, this.header.frameRate, RoundingMode.DOWN);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long j) {
        AudioFormatHeader formatHeader = this.header;
        // Inverse of convertToTimeUs with integer division, so a time inside a block maps to the
        // block it lies in.
        long j2 = (formatHeader.frameRate * j) / (this.bitrate * 1000000L);
        long j3 = this.blockCount - 1;
        long i = TimelineHelper.clamp(j2, 0L, j3);
        int i2 = formatHeader.blockSize;
        long j4 = this.dataStartPosition;
        long convertToTimeUs = convertToTimeUs(i);
        TimeSeekPoint timeSeekPoint = new TimeSeekPoint(convertToTimeUs, (i2 * i) + j4);
        // A second point is added only when the block start is before the requested time and a
        // later block exists. An exact hit, or the last block, returns the same point twice.
        if (convertToTimeUs < j && i != j3) {
            long j5 = i + 1;
            return new SeekMap.SeekPoints(timeSeekPoint, new TimeSeekPoint(convertToTimeUs(j5), (formatHeader.blockSize * j5) + j4));
        }
        return new SeekMap.SeekPoints(timeSeekPoint, timeSeekPoint);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}

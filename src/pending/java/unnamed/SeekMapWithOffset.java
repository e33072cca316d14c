/*
 * Seek map over a stream's seek table. It converts a target time to a sample number, picks the
 * table entry that binarySearchFloor returns for it, and returns that point, plus the next entry
 * when the time falls between entries. File positions from the table are shifted by
 * firstFrameOffset, and the map always reports itself as seekable.
 */
package unnamed;

public final class SeekMapWithOffset implements SeekMap {
    public final StreamInfo seekTable;
    public final long firstFrameOffset;

    public SeekMapWithOffset(StreamInfo seekTable, long firstFrameOffset) {
        this.seekTable = seekTable;
        this.firstFrameOffset = firstFrameOffset;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return seekTable.getDurationUs();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        StreamInfo table = seekTable;
        Preconditions2.checkNotNull(table.seekTableInfo);
        StreamInfo.SeekTableInfo info = table.seekTableInfo;
        long[] sampleNums = info.sampleNumbers;
        long[] filePositions = info.offsets;
        // Target sample is sampleRate * timeUs / 1,000,000, clamped to 0 through totalSamples - 1.
        // For example, 44100 Hz at 1,500,000 us gives 66150.
        long right = StaticInitHelper.clamp(table.sampleRate * timeUs / 1000000L, 0L, table.totalSamples - 1L);
        int left = StaticInitHelper.binarySearchFloor(sampleNums, right, false);
        // An index of -1 is treated as time 0 and file position 0.
        long seekTimeUs = left == -1 ? 0L : sampleNums[left];
        long filePositionUs = left == -1 ? 0L : filePositions[left];
        long seekTimeUs2;
        // Converts the entry's sample number back to microseconds: sample 44100 at 44100 Hz gives
        // 1,000,000.
        long seekTimeUs1 = seekTimeUs2 = (seekTimeUs * 1000000L) / (long) table.sampleRate;
        TimeSeekPoint firstSeekPoint = new TimeSeekPoint(seekTimeUs2, this.firstFrameOffset + filePositionUs);
        // A second point is added only when the found time differs from the request and a later
        // entry exists; otherwise both points are the same. With left = -1, the next entry is
        // index 0.
        if (seekTimeUs1 != timeUs && left != sampleNums.length - 1) {
            int leftPlusOne = left + 1;
            long secondSeekTimeUs = (sampleNums[leftPlusOne] * 1000000L) / (long) table.sampleRate;
            long secondFilePosition = filePositions[leftPlusOne];
            TimeSeekPoint secondSeekPoint = new TimeSeekPoint(secondSeekTimeUs, this.firstFrameOffset + secondFilePosition);
            return new SeekPoints(firstSeekPoint, secondSeekPoint);
        } else {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        }
    }
}

/*
 * An SCTE-35 time_signal command that holds a PTS time and a playback position in microseconds.
 * parsePlaybackPosition reads a splice_time field from the reader, and toString prints both
 * values.
 */
package unnamed;

public final class TimeSignalCommand
extends SpliceCommand {
    public final long playbackPositionUs;
    public final long ptsTime;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    public static long parsePlaybackPosition(long ptsOffset, ByteReader reader) {
        // The top bit of the first byte says whether a time follows; if it is clear, the method
        // returns -9223372036854775807, which is one above Long.MIN_VALUE.
        long firstByte = reader.readUnsignedByte();
        // Example: first byte 0x81, then 0x00000010, and ptsOffset 5 give 0x100000015. The 33-bit
        // mask wraps sums past 0x1FFFFFFFF back to 0.
        if ((firstByte & 0x80L) != 0L) {
            // 33-bit time: the low bit of the first byte followed by four more bytes
            return 0x1FFFFFFFFL & (((firstByte & 1L) << 32 | reader.readUnsignedInt()) + ptsOffset);
        }
        return -9223372036854775807L;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SCTE-35 TimeSignalCommand { ptsTime=").append(this.ptsTime)
                .append(", playbackPositionUs= ");
        return MiscHelpers2.appendLong(this.playbackPositionUs, " }", stringBuilder);
    }
}

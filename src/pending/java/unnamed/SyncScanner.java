/*
 * Holds timing scan state for a stream: flags for what has been seen, the first and last SCR
 * values, a duration and a scratch reader. The three long fields start at -9223372036854775807
 * (Long.MIN_VALUE + 1), and parseScrTimestamp returns the same value when it cannot decode.
 * primeSyncBuffer resets the scratch buffer and the input's peek position.
 */
package unnamed;

public final class SyncScanner {
    public boolean ptsSeen;
    public boolean firstScrSeen;
    public boolean lastScrSeen;
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
    public long firstScrUs = -9223372036854775807L;
    public long lastScrUs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public final ByteReader scratch = new ByteReader();

    // Decodes the SCR value from the next 9 bytes without moving the read position.
    public static long parseScrTimestamp(ByteReader byteReader) {
        int i = byteReader.position;
        // Fewer than 9 bytes left, or any failed marker-bit check below, returns the sentinel.
        if (byteReader.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] bArr = new byte[9];
        byteReader.readBytes(bArr, 0, 9);
        byteReader.setPosition(i);
        byte b = bArr[0];
        // Mask 196 (0xC4) equal to 68 (0x44) requires bits 7-6 to be 01 and bit 2 to be set. Bytes
        // 2, 4, 5 and 8 must also pass their marker-bit checks before any decoding.
        if ((b & 196) == 68) {
            byte b2 = bArr[2];
            if ((b2 & 4) == 4) {
                byte b3 = bArr[4];
                if ((b3 & 4) == 4 && (bArr[5] & 1) == 1 && (bArr[8] & 3) == 3) {
                    // Builds a 33-bit value: byte 0 bits 5-3 and 1-0 give bits 32-28, byte 1 gives
                    // bits 27-20, byte 2 bits 7-3 and 1-0 give bits 19-13, byte 3 gives bits 12-5,
                    // and byte 4 bits 7-3 give bits 4-0.
                    return (((((b & 56L) >> 3) << 30) | ((b & 3L) << 28)) | ((bArr[1] & 255L) << 20) | (((b2 & 248L) >> 3) << 15) | ((b2 & 3L) << 13) | ((bArr[3] & 255L) << 5) | ((b3 & 248L) >> 3));
                }
            }
        }
        return -9223372036854775807L;
    }

    public final void primeSyncBuffer(ExtractorInput extractorInput) {
        byte[] bArr = TimelineHelper.DEFAULT_BYTES;
        ByteReader byteReader = this.scratch;
        // Points the scratch reader at the shared default byte array over its full length.
        byteReader.reset(bArr, bArr.length);
        this.ptsSeen = true;
        extractorInput.resetPeekPosition();
    }

    /**
     * Reads four bytes from index i as a big-endian int; for example, bytes 01 02 03 04 give
     * 0x01020304.
     */
    public static int readBigEndianInt(byte[] bArr, int i) {
        return (bArr[i + 3] & 255) | ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
    }
}

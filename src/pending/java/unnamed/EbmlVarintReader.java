/*
 * Reads a variable-length integer whose total length is marked by the leading one bit of its first
 * byte. It peeks bytes into an eight-byte scratch buffer and adds the length read to bytesRead. A
 * zero first byte has no marker bit, so it returns Long.MIN_VALUE and leaves the count unchanged.
 */
package unnamed;

import java.io.IOException;

public final class EbmlVarintReader {
    public final ParsableByteArray scratch = new ParsableByteArray(8);
    public int bytesRead;

    public final long readVarint(StreamInput extractorInput) throws IOException {
        ParsableByteArray parsableByteArray = this.scratch;
        extractorInput.peekFully(parsableByteArray.data, 0, 1, false);
        int i = parsableByteArray.data[0] & 255;
        if (i != 0) {
            // the position of the leading set bit gives the count of extra bytes
            int i2 = 128;
            int i3 = 0;
            while ((i & i2) == 0) {
                i2 >>= 1;
                i3++;
            }
            // The marker bit is cleared and the remaining bits become the high bits. Example:
            // bytes 0x41 then 0x02 put the marker at 0x40, which means one extra byte; 0x41
            // becomes 1, the result is (1<<8)+2 = 258, and bytesRead grows by 2.
            i &= i2 ^ -1;
            extractorInput.peekFully(parsableByteArray.data, 1, i3, false);
            long i4 = i;
            for (int i5 = 0; i5 < i3; i5++) {
                i4 = (i4 << 8) + (parsableByteArray.data[i5 + 1] & 255);
            }
            // bytesRead is added to, not replaced, so it totals every successful read.
            this.bytesRead = i3 + 1 + this.bytesRead;
            return i4;
        }
        return Long.MIN_VALUE;
    }
}

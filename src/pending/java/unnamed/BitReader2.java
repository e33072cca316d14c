package unnamed;

/**
 * Reads bits starting from the least significant bit of each byte. bitPos stays between 0 and 7.
 */
public final class BitReader2 {
    public int bitPos;
    public int bytePos;
    public final byte[] data;
    public final int limit;

    public BitReader2(byte[] bArr) {
        this.data = bArr;
        this.limit = bArr.length;
    }

    /**
     * At byte 2 bit 6, advancing 5 bits lands on byte 3 bit 3. Ending exactly at the array end is
     * allowed, and going past it fails the check.
     */
    public final void advance(int numBits) {
        int wholeBytes = numBits / 8;
        int newBytePos = this.bytePos + wholeBytes;
        this.bytePos = newBytePos;
        int newBitPos = (numBits - (wholeBytes * 8)) + this.bitPos;
        this.bitPos = newBitPos;
        if (newBitPos > 7) {
            this.bytePos = newBytePos + 1;
            this.bitPos = newBitPos - 8;
        }
        int pos = this.bytePos;
        boolean valid = false;
        if (pos >= 0 && (pos < this.limit || (pos == this.limit && this.bitPos == 0))) {
            valid = true;
        }
        Preconditions2.checkState(valid);
    }

    public final boolean readBit() {
        boolean z = (((this.data[this.bytePos] & 255) >> this.bitPos) & 1) == 1;
        advance(1);
        return z;
    }

    public final int readBits(int numBits) {
        int index;
        int bytePos = this.bytePos;
        int bitPos = this.bitPos;
        int bitsRead = Math.min(numBits, 8 - bitPos);
        int nextByte = bytePos + 1;
        // Takes the bits left in the current byte first, then places each following whole byte
        // above them.
        int value = ((this.data[bytePos] & 255) >> bitPos) & (255 >> (8 - bitsRead));
        while (true) {
            int shift = bitsRead;
            index = nextByte;
            if (shift >= numBits) {
                break;
            }
            byte[] bytes = this.data;
            nextByte = index + 1;
            value |= (bytes[index] & 255) << shift;
            bitsRead = shift + 8;
        }
        advance(numBits);
        // Keeps only the low numBits bits. For numBits of 32 the mask is all ones.
        return value & (-1 >>> (32 - numBits));
    }
}

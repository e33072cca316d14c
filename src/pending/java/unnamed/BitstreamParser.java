/*
 * Reads variable-length fields from a BitReader and skips fixed groups of header and tile fields,
 * advancing the reader by exactly the bits each layout consumes. skipTileInfo uses readExpGolomb
 * to read its entry count before walking the entries.
 */
package unnamed;

import com.google.common.math.IntMath;

public final class BitstreamParser {

    public static final class ParsedBlockInfo {
        public int sampleCount;
        public long timestampUs;
        public int flags;
    }

    /**
     * Reads a firstBits field; only when it is all ones is a secondBits field read and added, and
     * only when that is also all ones is a thirdBits field added. For widths 5, 8 and 16 with
     * input 31 then 10, the result is 41. Returns -1 when too few bits remain, with earlier fields
     * already consumed.
     */
    public static int readExpGolomb(BitReader bitReader, int firstBits, int secondBits, int thirdBits) {
        Preconditions2.checkArgument(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31);
        int firstMax = (1 << firstBits) - 1;
        int secondMax = (1 << secondBits) - 1;
        // Fails if the largest encodable value overflows an int.
        IntMath.checkedAdd(IntMath.checkedAdd(firstMax, secondMax), 1 << thirdBits);
        if (bitReader.bitsRemaining() < firstBits) {
            return -1;
        }
        int bits = bitReader.readBits(firstBits);
        if (bits == firstMax) {
            if (bitReader.bitsRemaining() < secondBits) {
                return -1;
            }
            int bits2 = bitReader.readBits(secondBits);
            bits += bits2;
            if (bits2 == secondMax) {
                if (bitReader.bitsRemaining() < thirdBits) {
                    return -1;
                }
                bits += bitReader.readBits(thirdBits);
            }
        }
        return bits;
    }

    /**
     * Consumes 13 bits, plus 5 when the first flag is set and 6 when the second is; both flags are
     * read before either optional field.
     */
    public static void skipHeaderFields(BitReader bitReader) {
        bitReader.skipBits(3);
        bitReader.skipBits(8);
        boolean hasFirst = bitReader.readBit();
        boolean hasSecond = bitReader.readBit();
        if (hasFirst) {
            bitReader.skipBits(5);
        }
        if (hasSecond) {
            bitReader.skipBits(6);
        }
    }

    public static void skipTileInfo(BitReader bitReader) {
        int bits = bitReader.readBits(2);
        int valueBits = 6;
        if (bits == 0) {
            bitReader.skipBits(6);
            return;
        }
        int flagBits = 5;
        // A -1 from readExpGolomb makes the count 0, so no entries are walked.
        int entryCount = readExpGolomb(bitReader, 5, 8, 16) + 1;
        if (bits == 1) {
            bitReader.skipBits(entryCount * 7);
            return;
        }
        if (bits == 2) {
            boolean wide = bitReader.readBit();
            // Wide entries use multiplier 1 with 7- and 8-bit fields; narrow ones use multiplier 5
            // with 5- and 6-bit fields.
            int multiplier = wide ? 1 : 5;
            if (wide) {
                flagBits = 7;
            }
            if (wide) {
                valueBits = 8;
            }
            for (int index = 0; index < entryCount; index++) {
                int value;
                if (bitReader.readBit()) {
                    bitReader.skipBits(7);
                    value = 0;
                } else {
                    if (bitReader.readBits(2) == 3 && bitReader.readBits(flagBits) * multiplier != 0) {
                        bitReader.advanceBit();
                    }
                    value = bitReader.readBits(valueBits) * multiplier;
                    if (value != 0 && value != 180) {
                        bitReader.advanceBit();
                    }
                    bitReader.advanceBit();
                }
                // This bit is read only for values other than 0 and 180 (a narrow field of 36
                // gives 180); when set, index++ passes over the next entry unread.
                if (value != 0 && value != 180 && bitReader.readBit()) {
                    index++;
                }
            }
        }
    }
}

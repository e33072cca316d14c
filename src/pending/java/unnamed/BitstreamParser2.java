/*
 * Turns base64url text into a string of '0' and '1' characters, walks it with BitReader through
 * fixed-width fields, and yields a ParseResult that is true only when the first of 24 flags is set
 * and entry 736 is enabled. BitReader keeps one read position that every read and skip advances,
 * so the call order in parseBitstream must follow the bit layout exactly.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class BitstreamParser2 {
    /**
     * Decodes the base64url part before the first '.' into bits, skips the fixed header fields and
     * reports whether the first of 24 flags is set and entry 736 is enabled. Returns null if the
     * input holds a character outside the base64url alphabet.
     */
    public static ParseResult parseBitstream(String str) {
        // When the lookup result is not -1, only the text before it is decoded; otherwise the
        // whole input is used.
        int dotIndex = StringsKt.I(str, '.', 0, 6);
        if (dotIndex != -1) {
            str = str.substring(0, dotIndex);
        }
        StringBuilder builder = new StringBuilder(str.length() * 6);
        int length = str.length();
        String bitString = null;
        int i = 0;
        while (true) {
            if (i < length) {
                int charIndex = StringsKt.I("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_", str.charAt(i), 0, 6);
                // A character outside the alphabet leaves bitString null, so the method returns
                // null instead of a partial result.
                if (charIndex < 0) {
                    break;
                }
                UnsignedRadix.checkRadix(2);
                // Binary digits of the alphabet position; for example '-' sits at position 62,
                // which gives "111110".
                String binary = Integer.toString(charIndex, 2);
                builder.append(StringsKt.O(6, binary));
                i++;
            } else {
                bitString = builder.toString();
                break;
            }
        }
        if (bitString == null) {
            return null;
        }
        BitReader bitReader = new BitReader(bitString);
        // Header widths are consumed in this exact order, and changing any width shifts every
        // later read.
        bitReader.readBits(6);
        bitReader.skipBits(36);
        bitReader.skipBits(36);
        bitReader.skipBits(12);
        bitReader.skipBits(12);
        bitReader.skipBits(6);
        bitReader.skipBits(12);
        bitReader.skipBits(12);
        bitReader.skipBits(6);
        bitReader.skipBits(1);
        bitReader.skipBits(1);
        bitReader.skipBits(12);
        // Only flags[0] feeds the result, but all 24 bits must be read to reach the next field.
        boolean[] flags = new boolean[24];
        for (int i2 = 0; i2 < 24; i2++) {
            flags[i2] = bitReader.readBit();
        }
        bitReader.skipBits(24);
        bitReader.skipBits(1);
        bitReader.skipBits(12);
        // Used only by the bitfield branch; the range branch reads its own count.
        int entryCount = bitReader.readBits(16);
        boolean found;
        boolean isRangeEncoding = bitReader.readBit();
        if (isRangeEncoding) {
            // Each range entry is a flag bit, a 16-bit start, and a 16-bit end only when the flag
            // is set. For example, start 700 and end 800 set found, and once true it stays true
            // for later entries.
            int rangeCount = bitReader.readBits(12);
            found = false;
            for (int i3 = 0; i3 < rangeCount; i3++) {
                boolean isRange = bitReader.readBit();
                int rangeStart = bitReader.readBits(16);
                int rangeEnd = isRange ? bitReader.readBits(16) : rangeStart;
                if (rangeStart <= 736 && 736 <= rangeEnd) {
                    found = true;
                }
            }
        } else {
            found = false;
            // Bit i4 stands for entry i4 + 1, so entry 736 is bit 735; with fewer than 736 entries
            // found stays false.
            for (int i4 = 0; i4 < entryCount; i4++) {
                boolean bit = bitReader.readBit();
                if (i4 + 1 == 736) {
                    found = bit;
                }
            }
        }
        Boolean firstFlag = Boolean.valueOf(flags[0]);
        boolean result = false;
        if ((!firstFlag.equals(Boolean.TRUE) ? 0 : 1) != 0 && found) {
            result = true;
        }
        return new ParseResult(result);
    }

    public static final class BitReader {
        public final String bits;
        public int position;

        public BitReader(String str) {
            this.bits = str;
        }

        public final boolean readBit() {
            ensureBits(1);
            int i = this.position;
            this.position = i + 1;
            return this.bits.charAt(i) == '1';
        }

        /**
         * Reads the most significant bit first, so "101" gives 5.
         */
        public final int readBits(int i) {
            ensureBits(i);
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                int i4 = this.position;
                this.position = i4 + 1;
                i2 = (i2 << 1) | (this.bits.charAt(i4) == '1' ? 1 : 0);
            }
            return i2;
        }

        public final void skipBits(int i) {
            ensureBits(i);
            this.position += i;
        }

        /**
         * Checks that i more bits remain after position, without moving it.
         */
        public final void ensureBits(int i) {
            if (this.position + i <= this.bits.length()) {
                return;
            }
            ErrorUtils.raise("Not enough bits");
        }
    }
}

/*
 * Reads values from a byte array bit by bit, most significant bit first, up to an exclusive byte
 * limit. The cursor is split into bytePosition and bitPosition (0 to 7 within the current byte),
 * and every method that moves it calls checkInvariants afterwards, failing through
 * Preconditions2.checkState once the cursor passes the limit. Byte-level operations (readBytes,
 * skipBytes, getAlignedByteOffset) require bitPosition 0, so callers align with alignToByte first.
 * resetFromBuffer takes the array, limit and byte position from a ByteReader so bit parsing can
 * continue from there.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

@CheckReturnValue
public final class BitReader {
   public int bitPosition;
   public int bytePosition;
   public byte[] data;
   public int limit;

   public BitReader() {
      this.data = StaticInitHelper.EMPTY_BYTE_ARRAY;
   }

   public BitReader(byte[] data, int limit) {
      this.data = data;
      this.limit = limit;
   }

   public void checkInvariants() {
      boolean valid;
      // Valid means inside [0, limit), or exactly at limit with no bits taken from the next byte;
      // with limit 4, byte 4 bit 0 passes but byte 4 bit 1 fails.
      if (this.bytePosition >= 0 && (this.bytePosition < this.limit || this.bytePosition == this.limit && this.bitPosition == 0)) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions2.checkState(valid);
   }

   public int bitsRemaining() {
      // E.g. limit 4, bytePosition 1, bitPosition 3 gives (4 - 1) * 8 - 3 = 21.
      return (this.limit - this.bytePosition) * 8 - this.bitPosition;
   }

   public void alignToByte() {
      // An aligned cursor is left alone; otherwise the unread rest of the current byte is dropped.
      if (this.bitPosition != 0) {
         this.bitPosition = 0;
         ++this.bytePosition;
         this.checkInvariants();
      }

   }

   public int getAlignedByteOffset() {
      boolean aligned = true;
      if (this.bitPosition != 0) {
         aligned = false;
      }

      Preconditions2.checkState(aligned);
      return this.bytePosition;
   }

   public int getPosition() {
      return this.bytePosition * 8 + this.bitPosition;
   }

   public boolean readBit() {
      boolean bit;
      // The mask 128 >> bitPosition selects bits from the top down; bitPosition 2 tests 0x20.
      if ((this.data[this.bytePosition] & 128 >> this.bitPosition) != 0) {
         bit = true;
      } else {
         bit = false;
      }

      this.advanceBit();
      return bit;
   }

   public int readBits(int numBits) {
      // The early return is needed because with numBits 0 the mask -1 >>> 32 stays -1 (Java masks
      // the shift count), which would return stray bits.
      if (numBits == 0) {
         return 0;
      } else {
         // bitPosition now marks the end of the read relative to the current byte; the loop
         // consumes whole bytes, each shifted left by the bits still to come.
         this.bitPosition += numBits;

         // Collect whole bytes while more than one byte of bits is pending.
         int result = 0;
         while (this.bitPosition > 8) {
            this.bitPosition -= 8;
            result |= (this.data[this.bytePosition++] & 255) << this.bitPosition;
         }

         // The final byte contributes its top bitPosition bits, shifted down to the low end.
         result = result | (this.data[this.bytePosition] & 255) >> 8 - this.bitPosition;
         // The mask keeps the low numBits bits, dropping earlier bits of the first byte. Trace:
         // bitPosition 4, numBits 6 gives end 10; the loop adds byte0 << 2 and leaves 2, then
         // byte1 >> 6 is added, and mask 0x3F keeps 6 bits.
         int mask = -1 >>> 32 - numBits;
         // Ending on a byte boundary moves to the next byte so bitPosition stays within 0 to 7.
         if (this.bitPosition == 8) {
            this.bitPosition = 0;
            ++this.bytePosition;
         }

         this.checkInvariants();
         return result & mask;
      }
   }

   /**
    * Fills buffer left-aligned: whole bytes first, then the top remainder bits of
    * buffer[fullBytes], keeping that byte's low bits.
    */
   public void readBitsInto(byte[] buffer, int numBits) {
      int fullBytes = numBits >> 3;

      for(int index = 0; index < fullBytes; index++) {
         byte[] data = this.data;
         int position = this.bytePosition++;
         buffer[index] = (byte)(data[position] << this.bitPosition);
         // With bitPosition 0 this second term shifts by 8 and adds nothing.
         buffer[index] = (byte)((data[this.bytePosition] & 255) >> 8 - this.bitPosition | buffer[index]);
      }

      int remainingBits = numBits & 7;
      if (remainingBits != 0) {
         buffer[fullBytes] = (byte)((255 >> remainingBits) & buffer[fullBytes]);
         // When the leftover bits straddle a byte boundary, the current byte's low bits go in
         // first and bitPosition drops by 8 so the next step reads the following byte.
         if (this.bitPosition + remainingBits > 8) {
            byte[] data = this.data;
            int position = this.bytePosition++;
            buffer[fullBytes] = (byte)(buffer[fullBytes] | (data[position] & 255) << this.bitPosition);
            this.bitPosition -= 8;
         }

         this.bitPosition += remainingBits;
         buffer[fullBytes] = (byte)((buffer[fullBytes] | (byte)((this.data[this.bytePosition] & 255) >> 8 - this.bitPosition << 8 - remainingBits)) & 255);
         if (this.bitPosition == 8) {
            this.bitPosition = 0;
            ++this.bytePosition;
         }

         this.checkInvariants();
      }

   }

   /**
    * Reads over 32 bits are split, high part first, because readBits returns an int; masking with
    * 0xffffffffL stops sign extension. E.g. 40 bits reads 8 high then 32 low.
    */
   public long readLongBits(int numBits) {
      long value;
      if (numBits <= 32) {
         int bits = this.readBits(numBits);
         int sdkInt = StaticInitHelper.SDK_INT;
         value = bits & 0xffffffffL;
      } else {
         int high = this.readBits(numBits - 32);
         int low = this.readBits(32);
         int sdkInt = StaticInitHelper.SDK_INT;
         value = low & 0xffffffffL | (high & 0xffffffffL) << 32;
      }

      return value;
   }

   public void readBytes(byte[] buffer, int length) {
      boolean aligned;
      if (this.bitPosition == 0) {
         aligned = true;
      } else {
         aligned = false;
      }

      Preconditions2.checkState(aligned);
      System.arraycopy(this.data, this.bytePosition, buffer, 0, length);
      this.bytePosition += length;
      this.checkInvariants();
   }

   public void resetFromBuffer(ByteReader reader) {
      this.reset(reader.data, reader.limit);
      // ByteReader positions count bytes, so they are multiplied by 8 to get a bit cursor.
      this.setBitPosition(reader.position * 8);
   }

   public void reset(byte[] data, int limit) {
      this.data = data;
      this.bytePosition = 0;
      this.bitPosition = 0;
      this.limit = limit;
   }

   public void setBitPosition(int position) {
      // E.g. 19 becomes byte 2, bit 3.
      this.bytePosition = position / 8;
      this.bitPosition = position - this.bytePosition * 8;
      this.checkInvariants();
   }

   public void advanceBit() {
      ++this.bitPosition;
      if (this.bitPosition == 8) {
         this.bitPosition = 0;
         ++this.bytePosition;
      }

      this.checkInvariants();
   }

   public void skipBits(int numBits) {
      this.bytePosition += numBits / 8;
      this.bitPosition += numBits - numBits / 8 * 8;
      // Carries a bit overflow into the byte count; at bit 6, skipping 5 gives bit 11, which
      // becomes the next byte at bit 3.
      if (this.bitPosition > 7) {
         ++this.bytePosition;
         this.bitPosition -= 8;
      }

      this.checkInvariants();
   }

   public void skipBytes(int numBytes) {
      Preconditions2.checkState(this.bitPosition == 0);
      this.bytePosition += numBytes;
      this.checkInvariants();
   }
}

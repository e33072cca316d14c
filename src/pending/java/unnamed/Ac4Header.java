/*
 * Parses fields of a frame-based audio bitstream through a BitReader, and writes a seven-byte sync
 * header into a ByteReader. parseHeader decodes a frame header into a SyncHeader.
 * parseSubstreamInfo and parseGroupInfo walk descriptor fields, mostly skipping them, and record
 * what they keep into a shared ParseState; both use skipLanguageTag. Each reader must consume
 * exactly the bits of its fields in stream order, because one wrong count shifts every later
 * field.
 */
package unnamed;

import io.bidmachine.media3.common.ParserException;

public final class Ac4Header {
   /**
    * Per-frame sample counts indexed by the 4-bit frame-rate index; only indices 0 to 13 exist, so
    * callers range-check first.
    */
   public static final int[] FRAME_SIZES = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

   /**
    * Writes four fixed bytes, then frameSize as a 24-bit big-endian value; for example, 1000 gives
    * 0, 3 and 232 (stored as -24).
    */
   public static void writeSyncHeader(int frameSize, ByteReader buffer) {
      buffer.reset(7);
      buffer.data[0] = -84;
      buffer.data[1] = 64;
      buffer.data[2] = -1;
      buffer.data[3] = -1;
      buffer.data[4] = (byte)(frameSize >> 16 & 255);
      buffer.data[5] = (byte)(frameSize >> 8 & 255);
      buffer.data[6] = (byte)(frameSize & 255);
   }

   public static Ac4Header.SyncHeader parseHeader(BitReader bitReader) {
      int syncWord = bitReader.readBits(16);
      int headerSize = 4;
      int payloadSize;
      // A 16-bit size of 65535 is an escape: the header grows to 7 bytes and the real size follows
      // in 24 bits. A size of 1024 without the escape gives frameSize 1028.
      if ((payloadSize = bitReader.readBits(16)) == 65535) {
         headerSize = 7;
         payloadSize = bitReader.readBits(24);
      }

      int frameSize = payloadSize + headerSize;
      // With sync word 44097, two more bytes are counted, so 1028 becomes 1030.
      if (syncWord == 44097) {
         frameSize += 2;
      }

      // A 2-bit value of 3 is extended by 2-bit groups while each continuation bit is set; the
      // values are discarded but must be read to stay aligned.
      if (bitReader.readBits(2) == 3) {
         do {
            bitReader.readBits(2);
         } while(bitReader.readBit());
      }

      int sequenceCounter = bitReader.readBits(10);
      boolean hasMoreBytes;
      if (hasMoreBytes = bitReader.readBit()) {
         if (bitReader.readBits(3) > 0) {
            bitReader.skipBits(2);
         }
      }

      boolean isFs2;
      int sampleRate;
      if (isFs2 = bitReader.readBit()) {
         sampleRate = 48000;
      } else {
         sampleRate = 44100;
      }

      int frameRateIndex = bitReader.readBits(4);
      int sampleCount;
      // At 44100 only index 13 has a count (2048); at 48000 indices 0 to 13 use the table; every
      // other case yields 0.
      if (sampleRate == 44100 && frameRateIndex == 13) {
         sampleCount = FRAME_SIZES[frameRateIndex];
      } else if (sampleRate == 48000 && frameRateIndex < 14) {
         sampleCount = FRAME_SIZES[frameRateIndex];
         // The count varies over a five-frame cycle of the sequence counter: index 3 (1601) with
         // counter 6 gives 6 % 5 = 1, so 1602.
         switch(sequenceCounter % 5) {
         case 1:
            if (frameRateIndex == 3 || frameRateIndex == 8) {
               ++sampleCount;
            }
            break;
         case 2:
            if (frameRateIndex == 8 || frameRateIndex == 11) {
               ++sampleCount;
            }
            break;
         case 3:
            if (frameRateIndex == 3 || frameRateIndex == 8) {
               ++sampleCount;
            }
            break;
         case 4:
            if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
               ++sampleCount;
            }
         }
      } else {
         sampleCount = 0;
      }

      // The third argument is the sample count, which is stored in SyncHeader.channelCount.
      return new Ac4Header.SyncHeader(sampleRate, frameSize, sampleCount);
   }

   public static void parseSubstreamInfo(BitReader bitReader, Ac4Header.ParseState parseState) throws ParserException {
      int substreamIndex = bitReader.readBits(5);
      bitReader.skipBits(2);
      if (bitReader.readBit()) {
         bitReader.skipBits(5);
      }

      if (substreamIndex >= 7 && substreamIndex <= 10) {
         bitReader.advanceBit();
      }

      if (bitReader.readBit()) {
         int type = bitReader.readBits(3);
         // Keeps only the first index with type 0 or 1, and only while presentationId is -1. A new
         // ParseState holds 0, so callers set it to -1 first.
         if (parseState.presentationId == -1 && substreamIndex >= 0 && substreamIndex <= 15 && (type == 0 || type == 1)) {
            parseState.presentationId = substreamIndex;
         }

         if (bitReader.readBit()) {
            skipLanguageTag(bitReader);
         }
      }

   }

   public static void parseGroupInfo(BitReader bitReader, Ac4Header.ParseState parseState) throws ParserException {
      bitReader.skipBits(2);
      // This flag decides, for every group, between a fixed 24-bit skip and a variable channel
      // field.
      boolean isVersion2 = bitReader.readBit();
      int groupCount = bitReader.readBits(8);

      for(int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
         bitReader.skipBits(2);
         if (bitReader.readBit()) {
            bitReader.skipBits(5);
         }

         if (isVersion2) {
            bitReader.skipBits(24);
         } else {
            if (bitReader.readBit()) {
               if (!bitReader.readBit()) {
                  bitReader.skipBits(4);
               }

               // Six bits plus one gives 1 to 64 channels; when several groups carry it, the last
               // one wins.
               parseState.channelCount = bitReader.readBits(6) + 1;
            }

            bitReader.skipBits(4);
         }
      }

      if (bitReader.readBit()) {
         bitReader.skipBits(3);
         if (bitReader.readBit()) {
            skipLanguageTag(bitReader);
         }
      }

   }

   /**
    * Throws a ParserException for counts outside 2 to 42; otherwise it skips byteCount × 8 bits,
    * so 5 bytes skip 40 bits.
    */
   public static void skipLanguageTag(BitReader bitReader) throws ParserException {
      int byteCount = bitReader.readBits(6);
      if (byteCount < 2 || byteCount > 42) {
         throw ParserException.d(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", Integer.valueOf(byteCount)));
      }
      bitReader.skipBits(byteCount * 8);
   }

   public static final class SyncHeader {
      public final int sampleRate;
      public final int frameSize;
      public final int channelCount;

      public SyncHeader(int sampleRate, int frameSize, int channelCount) {
         this.sampleRate = sampleRate;
         this.frameSize = frameSize;
         this.channelCount = channelCount;
      }
   }

   /**
    * Mutable state shared by parseSubstreamInfo and parseGroupInfo across the descriptors of one
    * stream.
    */
   public static final class ParseState {
      public boolean immersive;
      public int presentationId;
      public int channelCount;
      public boolean seen;
      public int bitrateHint;
      public int frameRate;
   }
}

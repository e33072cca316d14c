/*
 * Builds the three codec-initialization entries an Opus decoder is given, and computes how long an
 * Opus packet plays, in microseconds, from its TOC byte. buildOpusHeaders returns the
 * identification header, then two 8-byte native-order longs. computePacketDuration reads the frame
 * count and frame size from the TOC and multiplies them.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class OpusUtil {
   public static ArrayList buildOpusHeaders(final byte[] header) {
      // pre-skip sample count converted to nanoseconds at 48 kHz
      long preSkipNanos = ((long)((header[11] & 255) << 8 | header[10] & 255) * 1000000000L / 48000L);
      ArrayList headers = new ArrayList(3);
      headers.add(header);
      // Bytes 10 and 11 are read little-endian. For example, 0x38 and 0x01 give 312 samples, and
      // 312 * 1e9 / 48000 = 6,500,000 ns. A header shorter than 12 bytes throws
      // ArrayIndexOutOfBoundsException.
      headers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
      // The third entry is a fixed 80,000,000 ns, that is 80 ms.
      headers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
      return headers;
   }

   public static long computePacketDuration(final byte toc, final byte frameCountByte) {
      int tocValue = toc & 255;
      int frameCountCode = toc & 3;
      int frameCount;
      // Code 0 means one frame, and codes 1 and 2 mean two frames. Code 3 takes the count from the
      // low six bits of the second byte.
      if (frameCountCode != 0) {
         frameCount = 2;
         if (frameCountCode != 1 && frameCountCode != 2) {
            frameCount = frameCountByte & 63;
         }
      } else {
         frameCount = 1;
      }

      int config = tocValue >> 3;
      int sizeIndex = config & 3;
      long frameDuration;
      // Config 16-31 gives 2.5, 5, 10 or 20 ms. For example, TOC 0xFC gives config 31 and size
      // index 3, so 2500 << 3 = 20000; its code is 0, so the result is 20000.
      if (config >= 16) {
         frameDuration = 2500 << sizeIndex;
      } else if (config >= 12) {
         frameDuration = 10000 << (config & 1);
      } else if (sizeIndex == 3) {
         frameDuration = 60000;
      } else {
         frameDuration = 10000 << sizeIndex;
      }

      return (long)frameCount * frameDuration;
   }
}

/*
 * A sample stream that is always ready, never throws and skips nothing. Every read sets the
 * buffer's field b to 4 and returns -4.
 */
package unnamed;

import io.bidmachine.media3.decoder.DecoderInputBuffer;

public final class NullSampleStream implements SampleStream {
   @Override
   public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      buffer.b = 4;
      return -4;
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final void maybeThrowError() {
   }

   @Override
   public final int skipData(long positionUs) {
      return 0;
   }
}

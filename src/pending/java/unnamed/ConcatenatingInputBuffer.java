/*
 * Packs several DecoderInputBuffer samples into one buffer, up to maxSampleCount samples and a
 * byte cap. It copies g and, when b(1) holds, b from the first sample. It records the last
 * sample's g in lastTimestampUs.
 */
package unnamed;

import io.bidmachine.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class ConcatenatingInputBuffer extends DecoderInputBuffer {

   public long lastTimestampUs;
   public int maxSampleCount;
   public int sampleCount;

   @Override
   public void d() {
      super.d();
      this.sampleCount = 0;
   }

   public boolean append(DecoderInputBuffer other) {
      Preconditions2.checkArgument(!other.b(0x40000000));
      Preconditions2.checkArgument(!other.b(0x10000000));
      Preconditions2.checkArgument(!other.b(4));
      // The limits apply only once a sample is present, so a first sample is accepted whatever its
      // size. Example: with 3,000,000 bytes already written, a 100,000-byte sample is refused,
      // since 3,100,000 exceeds 0x2EE000 (3,072,000).
      if (this.hasSamples()) {
         if (this.sampleCount >= this.maxSampleCount || other.e != null && this.e != null && (this.e.position() + other.e.remaining()) > 0x2EE000) {
            return false;
         }
      }

      // The post-increment means this block runs only for the first sample, and the count rises
      // either way.
      if (this.sampleCount++ == 0) {
         this.g = other.g;
         if (other.b(1)) {
            this.b = 1;
         }
      }

      ByteBuffer data = other.e;
      if (data != null) {
         this.f(data.remaining());
         this.e.put(data);
      }

      this.lastTimestampUs = other.g;
      return true;
   }

   public boolean hasSamples() {
      return this.sampleCount > 0;
   }

   public ConcatenatingInputBuffer(int n) {
      super(n);
   }
}

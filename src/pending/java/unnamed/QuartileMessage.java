/*
 * Delays building a message until get is called, then passes the third-quartile prefix, the stored
 * percent and a '%' character to ImageDecoderAdapter.appendIntAndChar.
 */
package unnamed;

public final class QuartileMessage implements Provider3 {
   public final int percent;

   public QuartileMessage(int percent) {
      this.percent = percent;
   }

   @Override
   public final Object get() {
      return ImageDecoderAdapter.appendIntAndChar("Video at third quartile: ", this.percent, '%');
   }
}

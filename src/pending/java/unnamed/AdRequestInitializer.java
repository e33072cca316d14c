/*
 * Runnable whose run calls the static AdRequest.e() and does nothing else.
 */
package unnamed;

import io.bidmachine.AdRequest;

public final class AdRequestInitializer implements Runnable {
   @Override
   public final void run() {
      AdRequest.e();
   }
}

package unnamed;

import com.applovin.mediation.MaxError;

import kotlin.jvm.functions.Function0;

/**
 * Computes one value chosen by type. first and second are cast to the types that case expects, so
 * a mismatched pair throws ClassCastException when invoked.
 */
public final class SwitchedSupplier implements Function0 {
   public final int type;
   public final Object first;
   public final Object second;

   public SwitchedSupplier(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Object second = this.second;
      Object first = this.first;
      switch(this.type) {
      // Every type lands here. It builds a load-failure message from the loader's label and the
      // error.
      default:
         RewardedAdLoader loader = (RewardedAdLoader)first;
         MaxError error = (MaxError)second;
         return loader.describe() + " onAdLoadFailed with error: " + AdUtils.formatError(error);
      }
   }
}

/*
 * Returns the provider's value, or logs and returns defaultValue when provide throws an Exception;
 * Errors still propagate.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzc;

public final class RuntimeFlagReader {
   public static Object readRuntimeFlag(ValueProvider2 provider, Number defaultValue) {
      try {
         return provider.provide();
      } catch (Exception e) {
         zzc.zzn("RuntimeFlags", "Fail to get the runtime flags: ".concat(e.toString()));
         return defaultValue;
      }
   }
}

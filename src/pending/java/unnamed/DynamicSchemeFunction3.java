/*
 * Adapts two static MaterialDynamicColors calls to Function without holding a colors instance.
 * Kind 0 passes the DynamicScheme input to I1, and any other kind passes it to W1.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunction3 implements Function {
   public final int kind;

   public DynamicSchemeFunction3(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      // Any kind other than 0, negatives included, takes the second branch.
      switch(this.kind) {
      case 0:
         return MaterialDynamicColors.I1((DynamicScheme)input);
      default:
         return MaterialDynamicColors.W1((DynamicScheme)input);
      }
   }
}

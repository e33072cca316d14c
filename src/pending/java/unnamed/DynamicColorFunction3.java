/*
 * Adapts two static MaterialDynamicColors calls to java.util.function.Function. Kind 0 calls B,
 * and any other kind calls I0, each with the held colors object and the input cast to
 * DynamicScheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction3 implements Function {
   public final int kind;
   public final MaterialDynamicColors colors;

   public DynamicColorFunction3(MaterialDynamicColors colors, int kind) {
      this.kind = kind;
      this.colors = colors;
   }

   @Override
   public final Object apply(Object input) {
      // Input that is not a DynamicScheme fails with ClassCastException on either branch.
      switch(this.kind) {
      case 0:
         return MaterialDynamicColors.B(this.colors, (DynamicScheme)input);
      default:
         return MaterialDynamicColors.I0(this.colors, (DynamicScheme)input);
      }
   }
}

/*
 * Function over a DynamicScheme: id 0 forwards to MaterialDynamicColors.N0 and any other id to
 * MaterialDynamicColors.L; other input types throw ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
   public final int id;

   @Override
   public final Object apply(Object input) {
      int id = this.id;
      DynamicScheme it = (DynamicScheme)input;
      switch(id) {
      case 0:
         return MaterialDynamicColors.N0(it);
      default:
         return MaterialDynamicColors.L(it);
      }
   }

   public DynamicColorFunction(int id) {
      this.id = id;
   }
}

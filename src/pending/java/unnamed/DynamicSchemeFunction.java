/*
 * Function over a DynamicScheme whose id picks the MaterialDynamicColors accessor: 0 uses e2, 1
 * uses b1 and any other value uses Y0; other input types throw ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunction implements Function {
   public final int id;

   @Override
   public final Object apply(Object input) {
      int id = this.id;
      DynamicScheme it = (DynamicScheme)input;
      switch(id) {
      case 0:
         return MaterialDynamicColors.e2(it);
      case 1:
         return MaterialDynamicColors.b1(it);
      default:
         return MaterialDynamicColors.Y0(it);
      }
   }

   public DynamicSchemeFunction(int id) {
      this.id = id;
   }
}

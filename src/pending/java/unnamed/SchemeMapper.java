/*
 * Function whose kind picks one mapping: kind 0 builds a multimap builder, kinds 1 and 2 derive a
 * value from a dynamic color scheme, and any other kind builds a table builder.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class SchemeMapper implements Function {
   // Selects which mapping apply() performs.
   public final int kind;

   public SchemeMapper(int i) {
      this.kind = i;
   }

   @Override // java.util.function.Function
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return ((ImmutableSetMultimap.Builder) obj).build();
         case 1:
            return MaterialDynamicColors.p((DynamicScheme) obj);
         case 2:
            return MaterialDynamicColors.d2((DynamicScheme) obj);
         // The argument must match the kind's type, or the cast throws a ClassCastException.
         default:
            return ((ImmutableTable.Builder) obj).build();
      }
   }
}

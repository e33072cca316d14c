/*
 * A media source identified by a base64 string, with value semantics: two instances are equal, and
 * hash alike, exactly when their strings are equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Base64MediaSource extends MediaSourceBase {

   @NotNull
   public final String base64;

   public Base64MediaSource(@NotNull String base64) {
      super();
      this.base64 = base64;
   }

   @Override
   public boolean equals(@Nullable Object obj) {
      // The same reference is equal at once; otherwise only another Base64MediaSource holding an
      // equal string matches.
      if (this != obj) {
         if (obj instanceof Base64MediaSource) {
            if (this.base64.equals(((Base64MediaSource) obj).base64)) {
               return true;
            }
         }

         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return this.base64.hashCode();
   }

   @NotNull
   @Override
   public String toString() {
      // Renders as Base64MediaSource(base64=...), with ')' passed to the helper as the suffix.
      return StringBuilderCharUtils.appendWithSuffix(new StringBuilder("Base64MediaSource(base64="), this.base64, ')');
   }
}

/*
 * Immutable pair of an integer status code and a message that may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class StatusResult {

   public final int code;
   @Nullable
   public final String message;

   public StatusResult(int code, @Nullable String message) {
      this.code = code;
      this.message = message;
   }
}

/*
 * Formats one long value once, when the class is first initialized, as a '#' followed by eight
 * uppercase hexadecimal digits.
 */
package unnamed;

import java.util.Arrays;

public final class HexColorFormatter {
   static {
      String.format("#%08X", Arrays.copyOf(new Object[]{Long.valueOf(4278190080L)}, 1));
   }
}

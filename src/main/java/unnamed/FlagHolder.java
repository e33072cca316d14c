/*
 * Keeps an int bit set that subclasses can add bits to and test against.
 */
package unnamed;

public abstract class FlagHolder {
   public int flags;

   public final void addFlags(int mask) {
      this.flags |= mask;
   }

   public final boolean hasFlags(int mask) {
      int current = this.flags;
      boolean present = false;
      // True only when every bit of mask is set, so a mask of 0 always gives true.
      if ((current & mask) == mask) {
         present = true;
      }

      return present;
   }
}

/*
 * Holds a static method that does nothing when called.
 */
package unnamed;

public final class EmptyActions2 {
   public static void doNothing() {
   }
}

/*
 * Offers a static method with an empty body, so calling it does nothing.
 */
package unnamed;

public final class NoOpHelper
{
  public static void noOp() {}
}

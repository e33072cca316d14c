/*
 * ColorSpaceUtils subclass that only passes 0 to the parent constructor.
 */
package unnamed;

public final class DefaultColorSpaceUtils extends ColorSpaceUtils {
  public DefaultColorSpaceUtils() {
    super(0);
  }
}

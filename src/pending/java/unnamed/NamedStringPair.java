/*
 * Pair of two strings, passed unchanged to BaseStringPair.
 */
package unnamed;

public final class NamedStringPair
  extends BaseStringPair
{
  public NamedStringPair(String first, String second)
  {
    super(first, second);
  }
}

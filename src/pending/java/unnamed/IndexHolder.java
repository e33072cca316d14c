/*
 * Implements ConfigSource by carrying a single fixed integer index.
 */
package unnamed;

public final class IndexHolder implements ConfigSource {

  public final int index;

  public IndexHolder(int index) {
    this.index = index;
  }
}

/*
 * Holds an immutable pair of a name and an on/off flag; note that the constructor takes the flag
 * first and the name second.
 */
package unnamed;

public final class NamedFlag {
   public final String name;
   public final boolean enabled;

   public NamedFlag(final boolean enabled, final String name) {
      super();
      this.name = name;
      this.enabled = enabled;
   }
}

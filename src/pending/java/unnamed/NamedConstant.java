/*
 * Base for string-named constants whose toString returns the name given at construction.
 * Subclasses supply the timestamp-listener behavior.
 */
package unnamed;

public abstract class NamedConstant implements TimestampTracker.TimestampListener {
   public final String value;

   public NamedConstant(final String value) {
      this.value = value;
   }

   @Override
   public String toString() {
      return this.value;
   }
}

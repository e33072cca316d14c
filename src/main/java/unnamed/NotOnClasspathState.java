/*
 * A single shared AdapterInitResult value whose string form is NotOnClasspath.
 */
package unnamed;

public final class NotOnClasspathState extends AdapterInitResult {
   public static final NotOnClasspathState INSTANCE = new NotOnClasspathState();

   @Override
   public final String toString() {
      return "NotOnClasspath";
   }
}

/*
 * Task host entry whose name is the lowercased text read from the source at construction.
 */
package unnamed;

public final class NamedEntry extends ScheduledTaskHost {
   public final String text;

   public NamedEntry(LowerCaseString source, ArrayMapBuffer text) {
      super(text);
      this.text = source.lowerCase;
   }

   @Override
   public final String name() {
      return this.text;
   }
}

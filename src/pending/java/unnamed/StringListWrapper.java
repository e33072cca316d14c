/*
 * Value holder that keeps the given list of strings by reference, without copying it.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StringListWrapper implements ValueHolder {
   public final List items;

   public StringListWrapper(@NotNull List<String> items) {
      this.items = items;
   }
}

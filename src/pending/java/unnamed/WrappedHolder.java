/*
 * Holds a ConfigHolder4 reference as a ProviderInterface and adds no behavior of its own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class WrappedHolder implements ProviderInterface {
   public final ConfigHolder4 owner;

   public WrappedHolder(@NotNull ConfigHolder4 owner) {
      super();
      this.owner = owner;
   }
}

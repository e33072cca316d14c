/*
 * Holds a registry source, a coroutine scope and an insertion-ordered entry map; the constructor
 * only stores the first two and starts the map empty.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedRegistry implements Registry {
   public final RegistrySource source;
   public final CoroutineScope scope;
   public final LinkedHashMap entries;

   public ScopedRegistry(RegistrySource source, CoroutineScope scope) {
      this.source = source;
      this.scope = scope;
      new LinkedHashMap<>();
      this.entries = new LinkedHashMap<>();
   }
}

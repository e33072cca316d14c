/*
 * Immutable cache settings: an enabled flag, a millisecond timeout, an entry limit and a map.
 */
package unnamed;

import java.util.HashMap;

public final class CacheConfig {
   public final boolean enabled;
   public final int timeoutMs;
   public final int maxEntries;
   public final HashMap entries;

   public CacheConfig(boolean enabled, int timeoutMs, int maxEntries, HashMap entries) {
      this.enabled = enabled;
      this.timeoutMs = timeoutMs;
      this.maxEntries = maxEntries;
      this.entries = entries;
   }

   /**
    * Fixes enabled to true, the timeout to 30000 and the map to a new empty one; mask bit 4
    * overrides the limit, so (100, 5) gives 30000 and (100, 3) keeps 100.
    */
   public CacheConfig(int maxEntries, int mask) {
      this(true, 30000, (mask & 4) != 0 ? 30000 : maxEntries, new HashMap());
   }
}

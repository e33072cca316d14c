/*
 * Holds a mutable map of entries and hands out a read-only copy of it, built lazily under the
 * object's lock.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapSnapshot {

  public final HashMap entries = new HashMap();

  @Nullable
  public Map<String, String> cachedSnapshot;

  public final synchronized Map<String, String> getSnapshot() {
    // The copy is made on the first call only; later calls return that same map.
    if (this.cachedSnapshot == null) {
      this.cachedSnapshot = Collections.unmodifiableMap(new HashMap(this.entries));
    }
    return this.cachedSnapshot;
  }
}

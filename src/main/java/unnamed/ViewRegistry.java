/*
 * Holds one process-wide weak-keyed map; entries drop once their keys are garbage collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ViewRegistry {

  public static final WeakHashMap values =
      new WeakHashMap<>();
}

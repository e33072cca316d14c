/*
 * checkManager casts its argument to AdSelectionManager, throwing ClassCastException for any other
 * type; init does nothing.
 */
package unnamed;

import android.adservices.adselection.AdSelectionManager;

public final class AdSelectionHelper {
    public static void checkManager(Object obj) {
        AdSelectionManager manager = (AdSelectionManager) obj;
    }

    public static void init() {
    }
}

/*
 * Registers a back callback on the dispatcher at priority 0, which is
 * OnBackInvokedDispatcher.PRIORITY_DEFAULT.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backCallback);
    }
}

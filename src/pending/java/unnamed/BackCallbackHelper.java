/*
 * Registers the callback on the dispatcher at the default priority, 0.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokedCallbackAdapter2 callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }
}

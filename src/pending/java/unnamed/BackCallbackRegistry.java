/*
 * Registers back-navigation callbacks on an Android OnBackInvokedDispatcher at one of two
 * priorities.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistry {

    /**
     * Overlay priority sits above default, so this callback is offered the back event ahead of
     * default-priority callbacks.
     */
    public static void registerOverlayCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.b onBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedCallback);
    }

    public static void registerDefaultCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}

/*
 * Forwards app background and foreground events into a JavaScript engine. Each event is first
 * logged and then delivered by evaluating a call on globalThis.AppLifecycleController.
 */
package unnamed;

import com.hyprmx.android.sdk.annotation.RetainMethodSignature;
import com.hyprmx.android.sdk.utility.HyprMXLog;

public final class AppLifecycleJsBridge implements AppLifecycleListener {

    public final QuickJsEngine bridge;

    public AppLifecycleJsBridge(QuickJsEngine quickJsEngine) {
        this.bridge = quickJsEngine;
    }

    @Override // unnamed.AppLifecycleListener
    @RetainMethodSignature
    public void onAppBackgrounded() {
        HyprMXLog.d("AppLifecycleController", "Notifying JS of Background Event");
        // The typeof guard makes the script do nothing when the JavaScript side has not defined
        // the controller, instead of raising a reference error.
        this.bridge.evaluate("if (typeof globalThis.AppLifecycleController !== 'undefined') { globalThis.AppLifecycleController.onAppBackgrounded(); }");
    }

    @Override // unnamed.AppLifecycleListener
    @RetainMethodSignature
    public void onAppForegrounded() {
        HyprMXLog.d("AppLifecycleController", "Notifying JS of Foreground Event");
        this.bridge.evaluate("if (typeof globalThis.AppLifecycleController !== 'undefined') { globalThis.AppLifecycleController.onAppForegrounded(); }");
    }
}

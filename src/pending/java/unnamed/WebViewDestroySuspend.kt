package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Waits one second, then destroys the web view of this [HyprMXWebTrafficViewController] on the main thread.
 */
@Suppress("SuspendFunWithCoroutineScopeReceiver")
internal suspend fun HyprMXWebTrafficViewController.destroyWebViewDelayed() {
    val controller: HyprMXWebTrafficViewController = this
    HyprMXLog.d("HyprMXWebTrafficViewController", "Delaying destroying webview for 1s")
    // The one-second wait runs on the caller's dispatcher; only the destroy call switches to Main.
    kotlinx.coroutines.delay(1000)
    withContext(Dispatchers.Main) { controller.destroyWebView() }
}

/**
 * Dismisses the browser on the main thread, if its controller is still referenced.
 */
@Suppress("SuspendFunWithCoroutineScopeReceiver")
internal suspend fun StateRef.dismissBrowserOnMain() {
    // An empty controllerRef ends the call without switching threads.
    val controller = controllerRef.get() ?: return
    withContext(Dispatchers.Main) { controller.dismissBrowser() }
}

/**
 * Dismisses the [HyprMXBaseViewController] on the main thread, if it is still referenced.
 */
@Suppress("SuspendFunWithCoroutineScopeReceiver")
internal suspend fun ViewControllerBridge.PowerSaveOrDismissCoroutine() {
    val listener = viewControllerRef.get() ?: return
    // Cast without a check: a referenced listener of another type throws ClassCastException.
    val controller = listener as HyprMXBaseViewController
    withContext(Dispatchers.Main) { controller.dismissBannerAfterShow() }
}

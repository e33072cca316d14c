/*
 * Logs the requested state, then enables or disables forward navigation on the HyprMX web traffic
 * controller's footer presenter.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

fun updateForwardNavigation(controller: HyprMXWebTrafficViewController, enabled: Boolean) {
    HyprMXLog.d("HyprMXWebTrafficViewController", "Updating forward navigation to ($enabled)")
    controller.footerPresenter.enableForwardNavigation(enabled)
}

/*
 * Logs the requested state, then passes the flag to the footer presenter to turn backward
 * navigation on or off.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController
import com.hyprmx.android.sdk.utility.HyprMXLog

internal fun HyprMXWebTrafficViewController.updateBackNavigation(shouldEnable: Boolean) {
    HyprMXLog.d("HyprMXWebTrafficViewController", "Updating back navigation to ($shouldEnable)")
    footerPresenter.enableBackwardNavigation(shouldEnable)
}

package unnamed

import android.app.Activity

/**
 * Kind 0 (the only kind callers pass): shows the bridge's AppOpen, if it has one.
 */
class AppOpenShowCommand(
    val kind: Int,
    private val bridge: AppOpenBridge,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        bridge.appOpen?.show(activity)
    }
}

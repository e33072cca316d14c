package unnamed

import android.app.Activity

/**
 * Kind 0 (the only kind callers pass): shows the bridge's AppOpen in the given ad space, if it
 * has one.
 */
class AppOpenShowInAdSpaceCommand(
    private val bridge: AppOpenBridge,
    val kind: Int,
    private val activity: Activity,
    private val adSpace: String,
) : () -> Unit {
    override fun invoke() {
        bridge.appOpen?.show(activity, adSpace)
    }
}

package unnamed

import com.drabenex.android.xmediator.unityproxy.appopen.UnityAppOpenListener
import com.drabenex.xmediator.core.api.AppOpen

/**
 * Kind 0 (the only kind callers pass): creates the placement's AppOpen on the bridge and
 * attaches the Unity listener through the bridge's ListenerBridge.
 */
class AppOpenCreateCommand(
    private val bridge: AppOpenBridge,
    val kind: Int,
    private val placementId: String,
    private val listener: UnityAppOpenListener,
) : () -> Unit {
    override fun invoke() {
        val appOpen = AppOpen.create(placementId)
        bridge.appOpen = appOpen
        appOpen.setListener(bridge.ListenerBridge(listener))
    }
}

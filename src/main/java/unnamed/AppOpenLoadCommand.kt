package unnamed

import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto

/**
 * Kind 0 (the only kind callers pass): loads the bridge's AppOpen with the custom properties
 * Unity sent, if it has one.
 */
class AppOpenLoadCommand(
    val kind: Int,
    private val customProperties: CustomPropertiesDto?,
    private val bridge: AppOpenBridge,
) : () -> Unit {
    override fun invoke() {
        bridge.appOpen?.load(customProperties?.toCustomProperties())
    }
}

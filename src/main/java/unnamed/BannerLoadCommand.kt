package unnamed

import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto

/**
 * BannerProxy's load: the game's custom properties, if any, go with this load of the banner.
 */
class BannerLoadCommand(
    private val kind: Int,
    private val customProperties: CustomPropertiesDto?,
    private val holder: BannerAdContainer,
) : () -> Unit {
    override fun invoke() {
        if (holder.isDestroyed.get()) return
        holder.banner.load(customProperties?.toCustomProperties())
    }
}

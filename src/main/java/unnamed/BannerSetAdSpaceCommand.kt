package unnamed

/**
 * BannerProxy's setAdSpace: the ad space the banner reports with its next impressions.
 */
class BannerSetAdSpaceCommand(
    private val kind: Int,
    private val holder: BannerAdContainer,
    private val adSpace: String?,
) : () -> Unit {
    override fun invoke() {
        if (holder.isDestroyed.get()) return
        holder.banner.adSpace = adSpace
    }
}

package unnamed

/**
 * BannerProxy's setPosition: moves the banner to x/y dp from the top-left corner (position 2).
 */
class BannerSetPositionCommand(
    private val holder: BannerAdContainer,
    private val x: Int,
    private val y: Int,
) : () -> Unit {
    override fun invoke() {
        if (holder.isDestroyed.get()) return
        holder.position = 2
        holder.offsetX = x
        holder.offsetY = y
        holder.applyLayoutParams()
    }
}

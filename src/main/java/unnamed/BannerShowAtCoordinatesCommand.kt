package unnamed

/**
 * BannerProxy's show at x/y dp from the top-left corner (position 2).
 */
class BannerShowAtCoordinatesCommand(
    private val holder: BannerAdContainer,
    private val x: Int,
    private val y: Int,
) : () -> Unit {
    override fun invoke() {
        if (holder.isDestroyed.get()) return
        holder.position = 2
        holder.offsetX = x
        holder.offsetY = y
        LambdaAction(holder, 0).invoke()
    }
}

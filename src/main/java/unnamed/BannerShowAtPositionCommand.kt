package unnamed

/**
 * Shows the banner at a position code (0 top, 1 bottom, 2 the stored dp offsets). NotifyLoadedAction
 * queues it with the stored position once a load completes.
 */
class BannerShowAtPositionCommand(
    private val holder: BannerAdContainer,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        if (holder.isDestroyed.get()) return
        holder.position = position
        LambdaAction(holder, 0).invoke()
    }
}

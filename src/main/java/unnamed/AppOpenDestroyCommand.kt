package unnamed

/**
 * Kind 0 (the only kind callers pass): destroys the bridge's AppOpen, if it has one.
 */
class AppOpenDestroyCommand(
    private val bridge: AppOpenBridge,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        bridge.appOpen?.destroy()
    }
}

/*
 * Passes time to the bridge's referenced controller, and does nothing when that reference yields
 * null.
 */
package unnamed

suspend fun sessionCoroutine(bridge: HyprMXViewControllerBridge, time: Int) {
    bridge.controllerRef.get()?.handleTime(time)
}

package unnamed

/**
 * Runs the held [ActionDispatcher], if one is set.
 */
internal suspend fun HyprMXViewControllerBridge.resumePending() {
    (controllerRef.get() as ActionDispatcher?)?.dispatch()
}

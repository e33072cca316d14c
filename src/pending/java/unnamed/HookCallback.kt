package unnamed

/**
 * Single-method callback; block may be null and must be handled.
 */
interface HookCallback<HookHandler : Any> {
    fun onHook(environment: Environment2, block: SuspendBlock?)
}

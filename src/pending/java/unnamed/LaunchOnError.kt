package unnamed

import kotlinx.coroutines.launch

/** Handler that, once invoked, launches a coroutine in the invoker's scope for the given entry. */
class LaunchOnError(
    private val invoker: CallbackInvoker,
    private val callback: CallbackInvoker.Entry<Any?>,
    private val completion: InitializationCoordinator,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Cancellation runs in a new coroutine on the host scope, not on the thread that invoked
        // the handler.
        this.invoker.host.scope.launch { this@LaunchOnError.callback.cancel(this@LaunchOnError.completion) }
    }
}

package unnamed

import coil.target.GenericViewTarget

class RequestValidator {

    companion object {
        /**
         * Created once with the companion object and shared by all callers.
         */
        val defaults = RequestDefaults(0)

        /**
         * Returns true if [request] is ready to be executed.
         */
        fun isTargetReady(request: TargetRequest): Boolean {
            val state = request.state
            val target = request.target
            val fetcher = request.fetcher
            // CLEARED is never ready and LOADING always is; READY depends on the placeholder and
            // the fetcher.
            return when (state) {
                TargetRequest.DrawState.CLEARED -> false
                TargetRequest.DrawState.LOADING -> true
                TargetRequest.DrawState.READY -> {
                    if (request.options.placeholder == null && fetcher is ContextSizeFactory) {
                        // Nothing explicit is set and the fetcher doesn't depend on a view.
                        return true
                    } else if (target is GenericViewTarget<*> && fetcher is ViewSizeResolver<*>) {
                        // Ready only when the fetcher reads the same view the target is bound to.
                        val boundView = target.e()
                        // A target with no bound view is not ready, even if the fetcher's view is
                        // also null.
                        return boundView != null && boundView === fetcher.view
                    } else {
                        return false
                    }
                }
                else -> {
                    // Any other state is reported and treated as not ready.
                    InternalLogger.unreachable()
                    return false
                }
            }
        }
    }
}

package unnamed

import coil.target.GenericViewTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ImageLoadCoroutine(private val request: ImageRequest, private val networkListener: NetworkStateListener) {
    /**
     * The job belongs to the caller's scope, so cancelling that scope cancels the load.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Run the request on the immediate main dispatcher.
        val deferred = scope.async(Dispatchers.Main.immediate) {
            networkListener.checkNetwork(request, 1)
        }

        // Attach the job to the target view's request manager.
        val target = request.target
        if (target is GenericViewTarget) {
            // Tracking happens before the await, so the job is registered while it may still be
            // running.
            forView(target.e()).track(deferred)
        }

        return deferred.await()
    }
}

/*
 * Turns a callback-driven ad load into a suspend call. run passes startLoad to wrapCallback, which
 * supplies the continuation. startLoad logs the request, starts a load tracker, registers an
 * AdLoadListener on the repository and launches an AdRequestedJob. Each loaded instance goes to an
 * InstanceLoadedJob, and the final ad resumes the continuation as a success.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.wrapCallback
import kotlinx.coroutines.launch

internal class AdLoadContinuation(
    private val loader: RepositoryEventHandler,
    private val request: AdRequest,
) {
    companion object {
        fun startLoad(handler: RepositoryEventHandler, request: AdRequest, continuation: SafeContinuation<Either<Network.ResultValue, Ad>>) {
            log(handler.logTag) { requestMessage(request) }
            val tracker = handler.loadTrackerFactory.create()

            // The listener is registered before the request job is launched, so no result can
            // arrive before anyone is listening. The cast throws if the repository is not a
            // ListenableRepository.
            val listener = AdLoadListener(handler, handler.repository, handler.params, { instance -> handleResult(handler, instance) }, tracker) { ad -> handleResult(handler, continuation, ad) }.also { (handler.repository as ListenableRepository).addListener(it) }

            tracker.start()

            handler.scope.launch { AdRequestedJob(handler, request).run() }
        }

        private fun handleResult(handler: RepositoryEventHandler, continuation: SafeContinuation<Either<Network.ResultValue, Ad>>, ad: Ad) {
            continuation.resume(ad.success())
        }

        private fun handleResult(
            handler: RepositoryEventHandler,
            instance: AdInstance,
        ) {
            handler.scope.launch { InstanceLoadedJob(handler, instance).run() }
        }

        private fun requestMessage(request: AdRequest) = "getAd: $request"
    }

    suspend fun run(): Either<Network.ResultValue, Ad> {
        return wrapCallback {
            startLoad(loader, request, it)
        }
    }
}

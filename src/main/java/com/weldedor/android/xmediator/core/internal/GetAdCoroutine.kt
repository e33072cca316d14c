/*
 * Turns a callback-driven ad request into a suspending call. invoke hands a SafeContinuation to
 * startAdRequest, which registers an AdRequestObserver on the loader's ad config, starts request
 * metrics and launches the request on the loader's scope. The observer sends each candidate back
 * to the loader on that scope, and on a result it calls resumeWithResult, which resumes the
 * continuation.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.wrapCallback
import kotlinx.coroutines.launch

internal class GetAdCoroutine(
    private val loader: AdRepository,
    private val adLoadData: AdLoadData,
) {

    suspend operator fun invoke(): Either<Any, BannerResultCallback> {
        return wrapCallback<Either<Any, BannerResultCallback>> { safeCont: SafeContinuation<Either<Any, BannerResultCallback>> ->
            startAdRequest(loader, adLoadData, safeCont)
        }
    }

    private fun launchAdEvent(loader: AdRepository, candidate: AdCandidate) {
        loader.scope.launch {
            loader.onCandidate(candidate)
        }
    }

    private fun startAdRequest(
        loader: AdRepository,
        data: AdLoadData,
        continuation: SafeContinuation<Either<Any, BannerResultCallback>>
    ) {
        LazyLogger.debug(loader.logTag) { describeAdRequest(data) }

        val metrics = loader.adMetrics.newRequestMetrics()
        val observer = AdRequestObserver(
            loader, loader.adConfig, loader.eventHandler, { candidate: AdCandidate -> launchAdEvent(loader, candidate) },
            metrics,
            { resumeWithResult(loader, continuation, it) }
        )

        (loader.adConfig as AdCache).registerObserver(observer)
        // The observer is registered and metrics are started before the request is launched, so
        // the observer is in place and the timing covers the whole request.
        metrics.start()
        loader.scope.launch { loader.requestAd(data) }
    }

    private fun resumeWithResult(
        loader: AdRepository,
        continuation: SafeContinuation<Either<Any, BannerResultCallback>>,
        result: BannerResultCallback
    ) {
        // Only a success result is ever resumed here.
        continuation.resume(success(result))
    }

    private fun describeAdRequest(data: AdLoadData) = "getAd: $data"
}

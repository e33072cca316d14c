/*
 * Turns a callback-driven adapter load into a suspending call that returns either a load error or
 * the loadable paired with its load info. The installed listener resumes the continuation. If
 * load() throws, the call resumes with an error instead.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import kotlinx.coroutines.suspendCancellableCoroutine

internal class AdapterLoadCoroutine(
    private val adapterLoader: AdapterLoader2,
    private val loadable: Loadable,
) {
    suspend fun load(): Either<AdapterLoadError, Pair<Loadable, AdapterLoadInfo>> = suspendCancellableCoroutine { continuation ->
        loadable.loadListener = LoadableResumeListener(loadable, continuation)
        val tag = Category(AdapterLoaderUtils.loaderTag)
        try {
            loadable.load()
        } catch (ex: Throwable) {
            // A thrown exception becomes an Unexpected error result rather than propagating, and
            // it is then logged as a warning and as debug detail.
            continuation.resumeWith(
                Result.success(error(AdapterLoadError.Unexpected)),
            )
            XMediatorLogger.warning(tag, SafeCallErrorMessage(ex) as () -> String)
            XMediatorLogger.debug(tag, SafeCallErrorLog(ex) as () -> String)
        }
        // This is registered after load(); on cancellation, the loadable and the loader go to a
        // cleanup handler.
        continuation.invokeOnCancellation(LoadableCleanupHandler(loadable, adapterLoader))
    }
}

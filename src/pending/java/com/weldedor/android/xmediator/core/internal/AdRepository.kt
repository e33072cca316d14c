package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class AdRepository(
    dispatchers: CoroutineDispatchers,
    private val adConfig: AdUnitMeta,
    private val adController: AdUnitStatus,
    private val eventHandler: PromiseFactory,
    private val adRequest: AdMetricsSource,
    private val adMetrics: AdCallbacks
) : SegmentationRequestHandler {

    private val logTag: String = "${adRequest.toString()}(adRepository)"

    private companion object {
        fun describeClose(adKey: String): String = "#onClose $adKey"
    }
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher.value)

    override suspend fun handleKey(adKey: String) {
        // The key is logged as a close, then enqueued on the controller.
        AdRepoLog.logDebug(logTag) { describeClose(adKey) }
        adController.enqueueTask(adKey)
    }

    override suspend fun handleConfig(
        newAdConfig: EventSource,
        externalCallbacks: IteratorContinuation3
    ) {
        // Replaces the controller's config and callbacks in one call.
        adController.restartWith(newAdConfig, externalCallbacks)
    }

    override suspend fun handleLog(logData: AdLoadData) {
        // Runs on Dispatchers.IO directly, not on the injected dispatchers.
        withContext(Dispatchers.IO) { GetAdCoroutine(logData) }
    }
}

/*
 * Waits for the shared IAFBackgroundActivity sequence to report that it has finished, logging
 * before and after the wait, and then finishes the given activity on the main thread and marks
 * readiness (IafActivityFinisher), which the sequence's end waits for.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class IafBackgroundActivityCollector(private val activity: IAFBackgroundActivity) {

    suspend fun run() {
        LazyLogger.debug("IAFBackgroundActivity") { logOnPostCreateStarted() }

        // This suspends until the flow emits true and skips any false emissions in between.
        IAFBackgroundActivity.visibleFlow.first { sequenceFinished -> sequenceFinished }
        LazyLogger.info("IAFBackgroundActivity") { logSequenceFinished() }

        // finish is an Activity call, so it is switched to Dispatchers.Main whatever dispatcher
        // run is called from.
        withContext(Dispatchers.Main) {
            IafActivityFinisher(activity).finishActivity()
        }
    }

    companion object {
        private fun logOnPostCreateStarted(): String = "#onPostCreate() collectJob started"
        private fun logSequenceFinished(): String = "received sequence finished, finishing activity..."
    }
}

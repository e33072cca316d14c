/*
 * Builds one cached report entry for a time window. Entry timings and CMP automation results load
 * in parallel on the background dispatcher, and their combination is written into the caller's
 * reports map under the given timestamp. The map is shared with the caller and changed in place.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class ReportBuilder(
    private val generator: ReportGenerator,
    private val reports: MutableMap<Long, CachedEntry>,
    private val timestamp: Long,
    private val windowStart: Long,
    private val windowEnd: Long,
) {
    suspend fun build() {
        coroutineScope {
            // Both loads start before either is awaited, so they overlap; inside coroutineScope, a
            // failure in one cancels the other and is rethrown from build.
            val active = async(generator.dispatchers.background) {
                generator.loadEntryTimings(windowStart, windowEnd)
            }
            val fullscreen = async(generator.dispatchers.background) {
                generator.loadCmpAutomationResult(windowStart, windowEnd)
            }
            val activeWindow = active.await()
            val fullscreenWindow = fullscreen.await()
            // Nothing is stored when both loads return null. If only one is null, its part of the
            // entry defaults to zero timings or an empty window list.
            if (activeWindow != null || fullscreenWindow != null) {
                // Any entry already stored under this timestamp is replaced.
                reports[timestamp] = CachedEntry(
                    timings = activeWindow ?: EntryTimings(
                        totalDuration = 0,
                        applicationTime = 0L,
                        fullscreenAdDuration = 0L,
                        statsByAdType = emptyMap(),
                    ),
                    cmpAutomationResult = fullscreenWindow
                        ?: CmpAutomationResult(windows = emptyList()),
                )
                XMediatorLogger.debug(SessionLogTags.category) { describeTimeframe(timestamp) }
            }
        }
    }

    private companion object {
        fun describeTimeframe(timeframe: Long): String {
            return "Generated report for timeframe: $timeframe"
        }
    }
}

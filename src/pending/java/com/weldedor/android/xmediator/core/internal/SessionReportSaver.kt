/*
 * Saves a waterfall result built from a session report entry, the tracker's pending counter, a
 * country translated under Locale.US and the current wall-clock time. After that it runs a
 * SessionReportWriter for the entry's session on the tracker's dispatcher. save runs these steps
 * in sequence, so the insert finishes before the writer starts.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.Locale

import kotlinx.coroutines.withContext

internal class SessionReportSaver(
    private val entry: SessionReportEntry,
    private val tracker: PremiumApi
) {
    suspend fun save() {
        val currentTimeMillis = System.currentTimeMillis()
        val pendingCount = tracker.pendingCounter.get()
        val country = LocaleTranslator.translateLocale(Locale.US, entry.country, Locale.US)
        val result = WaterfallResultEntity(
            entry.session,
            entry.label,
            country,
            pendingCount,
            entry.value,
            entry.time,
            currentTimeMillis
        )
        tracker.resultDao.insert(result)
        withContext(tracker.dispatcher) { SessionReportWriter(tracker, entry.session)() }
    }
}

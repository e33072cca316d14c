/*
 * Reports native crashes from this app's earlier processes, read from Android's process exit
 * history, which is only available on API 30 and later. loadNativeCrashes keeps the native-crash
 * exits whose timestamp, in seconds, is not yet in a DataStore string set, and wraps them as
 * ReportedCrash. setReported adds a crash's timestamp to that set so it is not returned again.
 * Callers are expected to call setReported for each crash they deliver.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first

class NativeCrashReporter(
    private val application: Application,
    private val dependencies: SafeDataStore,
    private val processNameProvider: AdRequestFactory,
) : CrashReporter {

    /**
     * Holds crash timestamps in seconds as strings. For example, an exit at 5000123 ms is stored
     * as "5000". Two crashes within the same second share one key.
     */
    private val reportedKey = stringSetPreferencesKey("reported_native_crashes")
    private val logCategory = Category("NATIVE-REPORTER")

    override suspend fun loadNativeCrashes(): List<ReportedCrash> {
        // getHistoricalProcessExitReasons exists only from Android R, so older versions always get
        // an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            XMediatorLogger.debug(logCategory) { "Native crashes tracking not available for this Android version." }
            return emptyList()
        }

        val crashes = getCrashExitInfos()
        val reported = loadReportedKeys()
        // Crashes are keyed by their timestamp in seconds
        val unreportedCrashes = crashes.filter { !reported.contains((it.timestamp / 1000).toString()) }
        // Dividing the timestamp by 1000 matches the key check above. This matters because
        // setReported stores value.timestamp unchanged.
        val result = unreportedCrashes.mapNotNull { crash ->
            crash.let { info ->
                ReportedCrash(
                    generator = processNameProvider.idGenerator(),
                    type = "crash",
                    timestamp = info.timestamp / 1000,
                    crashType = "native",
                    crashData = info.description,
                    appBuild = 0,
                )
            }
        }

        XMediatorLogger.debug(logCategory) { "Returning ${result.size} native crashes" }

        return result
    }

    fun getCrashExitInfos(): List<ApplicationExitInfo> {

        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            // Passing pid 0 and maxNum 0 requests every retained exit record for this package, and
            // only REASON_CRASH_NATIVE records are kept. Any exception, including
            // SecurityException, is logged and produces an empty list.
            return activityManager.getHistoricalProcessExitReasons(application.packageName, 0, 0)
                .filter { it.reason == ApplicationExitInfo.REASON_CRASH_NATIVE }
        } catch (e: SecurityException) {
            XMediatorLogger.warning(logCategory) { "Unable to read historical process exit reasons: ${e.message} / ${e.localizedMessage}" }
        } catch (e: Exception) {
            XMediatorLogger.warning(logCategory) { "Unexpected error reading historical process exit reasons: $e" }
        }

        return emptyList()
    }

    suspend fun loadReportedKeys(): Set<String> {
        val preferences = dependencies.data.first()
        // A missing key means nothing has been reported yet.
        return preferences[reportedKey] ?: setOf()
    }

    override suspend fun setReported(value: ReportedCrash) {
        XMediatorLogger.debug(logCategory) { "setReported: $value" }

        // The read-modify-write happens inside edit, so the append builds on the stored set.
        // Adding a timestamp that is already present leaves the set unchanged.
        dependencies.edit { config ->
            config[reportedKey] = (config[reportedKey] ?: setOf()) + value.timestamp.toString()
        }
    }
}

/*
 * Seeds Robolectric's ActivityManager with exit records for this app's process and checks
 * AppExitReporter's answer. With no filter it picks the newest exit of any reason, reports the
 * timestamp in seconds (9000 ms becomes 9) and maps importance 100 to FOREGROUND. A filter
 * restricts the reasons considered. A reporter keeps its first answer, and a reporter with no
 * matching exit returns an EMPTY record, not null.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder

/**
 * The app's last recorded exit: the newest one (of the reasons asked for), an EMPTY record when
 * none matches, and the first answer kept for later calls.
 */
@RunWith(RobolectricTestRunner::class)
class AppExitReporterTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    /**
     * Every record gets importance 100 and this app's process name; only the reason and timestamp
     * vary.
     */
    private fun addExit(reason: Int, timestampMs: Long) {
        val activityManager = application.getSystemService(ActivityManager::class.java)
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder()
                .setProcessName(application.packageName)
                .setReason(reason)
                .setTimestamp(timestampMs)
                .setImportance(100)
                .build(),
        )
    }

    @Test
    fun picksTheNewestExitOfTheReasonsAskedForAndKeepsTheAnswer() {
        addExit(ApplicationExitInfo.REASON_CRASH, 5_000)
        addExit(ApplicationExitInfo.REASON_ANR, 9_000)
        addExit(ApplicationExitInfo.REASON_LOW_MEMORY, 7_000)

        // With no filter the ANR at 9000 ms is newest, ahead of low memory at 7000 ms and the
        // crash at 5000 ms.
        val newest = AppExitReporter(application).getLastExit(null)!!
        assertEquals(ExitReason.ANR, newest.reason)
        assertEquals(9L, newest.timestamp)
        assertEquals(ImportanceLevel.FOREGROUND, newest.importance)

        val reporter = AppExitReporter(application)
        // Only the crash at 5000 ms matches this filter; no exit was added with a user-stop
        // reason.
        assertEquals(ExitReason.CRASH, reporter.getLastExit(setOf(ExitReason.CRASH, ExitReason.USER_STOPPED))!!.reason)
        // Later exits and other filters don't change a reporter's first answer.
        addExit(ApplicationExitInfo.REASON_CRASH, 20_000)
        // A newer crash and a filter for ANR would both change a fresh answer, yet the first
        // answer's timestamp of 5 comes back.
        assertEquals(5L, reporter.getLastExit(setOf(ExitReason.ANR))!!.timestamp)

        // A new reporter with a filter nothing matches still returns a record, whose reason is
        // EMPTY.
        assertEquals(ExitReason.EMPTY, AppExitReporter(application).getLastExit(setOf(ExitReason.USER_STOPPED))!!.reason)
    }
}

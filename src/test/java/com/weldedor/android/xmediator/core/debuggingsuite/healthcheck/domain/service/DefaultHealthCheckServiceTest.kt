/*
 * Builds DefaultHealthCheckService over an in-memory issue and event repository, a gate resolver
 * that shares that repository, and a DataStore settings repository in a temporary folder, then
 * reads the first value of its flows as the gate is resolved. Robolectric supplies the
 * Application, whose debuggable flag is cleared so the build counts as release. The gate's resolve
 * call takes that application, the debugging-suite switch and test mode, and its outcome decides
 * whether stored issues pass, whether events are kept and whether the auto badge option shows.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.service

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitFailedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.LoadRequestedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository.DataStoreHealthCheckSettingsRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository.InMemoryHealthCheckRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * What the health-check screens observe: the stored issues only pass once the start has enabled
 * the gate, a failed init wins over them, and a gate that stays off drops what was recorded.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultHealthCheckServiceTest {
    /**
     * A fresh folder per test, so the preferences file never carries settings from one test to the
     * next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = InMemoryHealthCheckRepository()
    /**
     * Built on the same repository as the service, so resolving the gate can clear events the
     * service would read.
     */
    private val gate = HealthCheckGateResolver(repository)

    /**
     * The auto badge toggle always answers true, so the visibility of the badge option depends
     * only on the gate inputs and the build flags.
     */
    private fun service() = DefaultHealthCheckService(
        repository,
        gate,
        DataStoreHealthCheckSettingsRepository(
            PreferenceDataStoreFactory.create { File(folder.root, "health_check.preferences_pb") },
        ),
        isAutoBadgeToggleEnabled = { true },
    )

    private fun releaseBuild() {
        // AND with the inverted mask clears only the debuggable bit and keeps the other flags, so
        // the badge option cannot come from a debuggable build.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
    }

    @Test
    fun issuesShowOnlyOnceTheGateIsEnabledAndAFailedInitWins() = runBlocking {
        releaseBuild()
        val service = service()
        val issue = HealthCheckIssueState("no_load_before_init", HealthCheckIssueSeverity.CRITICAL, "t", "d")
        repository.updateIssues(listOf(issue))
        // The issue is stored, yet before the gate is resolved the state is Ready with no issues
        // and the check reports disabled.
        assertEquals(HealthCheckState.Ready(), service.observeState().first())
        assertFalse(service.isHealthCheckEnabled().first())

        // Suite enabled without test mode: the gate opens, so the stored issue now passes through.
        gate.resolve(app, debuggingSuiteEnabled = true, testMode = false)
        assertEquals(HealthCheckState.Ready(mapOf(issue.id to issue)), service.observeState().first())
        assertTrue(service.isHealthCheckEnabled().first())
        // The badge is only offered in test mode or a debuggable build.
        assertFalse(service.isAutoBadgeOptionVisible().first())

        // A failed init at 10 replaces the issue map with InitFailed.
        repository.appendEvent(InitFailedEvent(10, SdkInterface.Simplified))
        assertEquals(HealthCheckState.InitFailed, service.observeState().first())
    }

    @Test
    fun aGateThatStaysOffDropsTheRecordedEventsWhileTestModeTurnsTheBadgeOn() = runBlocking {
        releaseBuild()
        // Recorded before the gate is resolved.
        repository.appendEvent(LoadRequestedEvent(1, SdkInterface.Simplified, "home", AdType.BANNER))
        // Suite disabled: the gate ends Disabled and the load event recorded above is cleared.
        gate.resolve(app, debuggingSuiteEnabled = false, testMode = false)
        assertEquals(HealthCheckGateState.Disabled, gate.gateState.value)
        assertTrue(repository.events.isEmpty())

        // Resolving again with test mode is expected to show the badge option even in this release
        // build.
        gate.resolve(app, debuggingSuiteEnabled = true, testMode = true)
        assertTrue(service().isAutoBadgeOptionVisible().first())
    }
}

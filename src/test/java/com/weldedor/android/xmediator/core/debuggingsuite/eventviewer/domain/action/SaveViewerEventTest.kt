/*
 * Drives SaveViewerEvent with a fake clock, a fake test-device check and a fake suite repository,
 * and inspects what lands in the in-memory event repository. All three fakes read mutable fields
 * of the test, so a test can change the clock, the opened flag or the device flag between saves
 * without rebuilding anything. The event helper moves the clock to the given time and then saves,
 * so each stored timestamp equals the time passed to it. The viewer toggle is process-wide state,
 * so it is switched on inside each test and cleared after it.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayload
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent.Type
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.infrastructure.repository.InMemoryEventViewerRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.InitializationStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.internal.Clock
import com.weldedor.android.xmediator.core.internal.DebugInfoProvider
import com.weldedor.android.xmediator.core.internal.InitResponse
import com.weldedor.android.xmediator.core.internal.InitializationRequest
import com.weldedor.android.xmediator.core.internal.ServiceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The event viewer records events only with its toggle on and once the suite was opened or on a
 * test device; it lists the latest event per placement (buffering left out) and a placement's
 * events per ad, newest first.
 */
class SaveViewerEventTest {
    /**
     * Read by the Clock fake on every call; event() sets it just before execute, so a save at 3
     * stores timestamp 3.
     */
    private var now = 0L
    /**
     * Returned by wasDebuggingSuiteOpened; a var so a test can flip it between two saves.
     */
    private var opened = false
    private var testDevice = false
    /**
     * The same instance is handed to SaveViewerEvent and read by the assertions; JUnit builds a
     * new test object per method, so each test starts with it empty.
     */
    private val repository = InMemoryEventViewerRepository()
    /**
     * Only wasDebuggingSuiteOpened carries state; the other members do nothing, and the Flow
     * getters throw through error, so any call to them fails the test.
     */
    private val suite = object : DebuggingSuiteRepository {
        override suspend fun wasDebuggingSuiteOpened(): Boolean? = opened
        override fun init() = Unit
        override fun getUnityPackageManager(context: Context): String? = null
        override fun setAppDetails(appDetails: ServiceRepository) = Unit
        override fun setInitializationRequest(initializationRequest: InitializationRequest) = Unit
        override fun setInitializationResult(result: Either<InitResult.Error, InitResponse>) = Unit
        override fun setDebuggingSuiteOpened() = Unit
        override fun isLoomitScope(): Boolean = false
        override fun setDataStore(dataStore: DataStore<Preferences>) = Unit
        override fun getUserId(): Flow<String?> = error("unused")
        override fun getAppDetails(): Flow<ServiceRepository?> = error("unused")
        override fun getInitializationStatus(): Flow<InitializationStatus> = error("unused")
        override fun getAdQualityConfiguration(): Flow<AdPartner?> = error("unused")
    }
    /**
     * The fakes close over the fields rather than copying them, so later changes to now and
     * testDevice reach this instance.
     */
    private val save = SaveViewerEvent(
        object : Clock { override fun now() = now },
        repository,
        object : DebugInfoProvider { override suspend fun isTestDevice() = testDevice },
        suite,
    )

    /**
     * runBlocking lets the suspending execute run on the test thread; only the placement, ad id,
     * type and time vary, while session and ad type are fixed.
     */
    private fun event(placement: String, uuid: String, type: Type, at: Long) = runBlocking {
        now = at
        save.execute(uuid, null, type, EventPayload("session", placement, AdType.INTERSTITIAL))
    }

    /**
     * setInternalToggles is global, so the empty set keeps a toggle turned on in one test from
     * leaking into the next.
     */
    @After
    fun resetToggles() = XMediatorToggles.setInternalToggles(emptySet())

    @Test
    fun nothingIsRecordedWithTheToggleOffOrBeforeTheSuiteWasOpenedOffATestDevice() = runBlocking {
        // Suite opened but toggle still off, so this save at 1 is expected to be dropped.
        opened = true
        event("p1", "a", Type.Created, 1)
        XMediatorToggles.setInternalToggles(setOf("debugging_suite_event_viewer_enabled"))
        // Toggle now on, but the suite is not opened and this is not a test device, so the save at
        // 2 is dropped too.
        opened = false
        event("p1", "a", Type.Loading, 2)
        assertEquals(emptyList<Any>(), repository.getPlacementsLatestEvents().first())

        // A test device alone is enough, with opened still false, so only the save at 3 is listed.
        testDevice = true
        event("p1", "a", Type.Loading, 3)
        assertEquals(listOf(3L), repository.getPlacementsLatestEvents().first().map { it.timestamp })
    }

    @Test
    fun latestEventPerPlacementAndEventsPerAdNewestFirst() = runBlocking {
        XMediatorToggles.setInternalToggles(setOf("debugging_suite_event_viewer_enabled"))
        opened = true
        // Trace: p1 holds a at 1 and 2 and b at 3; p2 holds c at 4 and a buffering event at 5.
        event("p1", "a", Type.Created, 1)
        event("p1", "a", Type.Loading, 2)
        event("p1", "b", Type.Created, 3)
        event("p2", "c", Type.Created, 4)
        event("p2", "c", Type.StartedBuffering, 5)

        // p2's latest listed event is c Created at 4, since buffering at 5 is left out, and p1's
        // is b Created at 3; p2 comes first as 4 is newer than 3.
        val latest = repository.getPlacementsLatestEvents().first()
        assertEquals(listOf("p2" to Type.Created, "p1" to Type.Created), latest.map { it.placementId to it.type })
        val details = repository.getPlacementDetails("p1").first()
        // b, whose only event is at 3, lists before a, whose events are at 1 and 2.
        assertEquals(listOf("b", "a"), details.map { it.uuid })
        // details[1] is a, with Loading at 2 before Created at 1.
        assertEquals(listOf(Type.Loading, Type.Created), details[1].events.map { it.type })
    }
}

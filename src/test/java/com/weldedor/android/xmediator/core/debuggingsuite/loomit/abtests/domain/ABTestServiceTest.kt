/*
 * Runs ABTestService over a HybridABTestRepository whose DataStore file lives in a temporary
 * folder, saving tests as a backend answer would and then forcing and releasing groups. Results
 * are read as default groups, forced groups, single tests and the debugging payload for requests,
 * with group maps keyed by the test id as a string.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.infrastructure.HybridABTestRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.ABTest
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Forcing an A/B group from the suite: the forced group is what the next requests target, and the
 * group the backend gave stays the default while a group is forced.
 */
@RunWith(RobolectricTestRunner::class)
class ABTestServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aForcedGroupIsTargetedAndKeepsTheBackendDefaultUntilReset() = runBlocking {
        // A fresh folder per test keeps the shared file name from carrying state between tests.
        val repository = HybridABTestRepository(PreferenceDataStoreFactory.create { File(folder.root, "ab.preferences_pb") })
        val service = ABTestService(repository, CoroutineDispatchers())
        // The third argument is the user group, read back below as userGroup, and the list holds
        // the groups available.
        service.save(listOf(ABTest(7, "Waterfall", "A", listOf("A", "B"))))
        assertEquals(mapOf("7" to "A"), service.getDefaultGroups())

        service.forceGroup(7, "B")
        // Forcing adds the test and group to targetedABs, with excludeEps true.
        assertEquals(Debugging(excludeEps = true, targetedABs = listOf(TargetAB(7, "B"))), service.getDebugging())
        // A new answer from the backend while forced leaves the stored default alone.
        service.save(listOf(ABTest(7, "Waterfall", "B", listOf("A", "B"))))
        assertEquals(mapOf("7" to "A"), service.getDefaultGroups())
        assertEquals("B", service.getABTest(7)?.userGroup)

        service.unforceGroup(7)
        // Releasing the group empties targetedABs, while excludeEps stays true.
        assertEquals(Debugging(excludeEps = true, targetedABs = emptyList()), service.getDebugging())
    }

    @Test
    fun theGroupsOfSeveralTestsAreAllKept() = runBlocking {
        val repository = HybridABTestRepository(PreferenceDataStoreFactory.create { File(folder.root, "ab.preferences_pb") })
        val service = ABTestService(repository, CoroutineDispatchers())
        service.save(listOf(ABTest(7, "Waterfall", "A", listOf("A", "B")), ABTest(8, "Bidding", "C", listOf("C", "D"))))
        assertEquals(mapOf("7" to "A", "8" to "C"), service.getDefaultGroups())

        service.forceGroup(7, "B")
        service.forceGroup(8, "D")
        // Forcing one test leaves the other test's forced group in place.
        assertEquals(mapOf("7" to "B", "8" to "D"), service.getForcedGroups())
    }
}

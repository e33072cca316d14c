/*
 * Two UserDataRepository instances share one preferences DataStore file in a TemporaryFolder and
 * one SessionManager, so the second repository acts as the next app start. A Clock driven by hand,
 * moved forward by adding to now, makes timeSinceInstall exact.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.time.Duration.Companion.seconds

/**
 * The lifetime stats: the install time is stored on the first run and kept, and each start counts
 * one more session.
 */
@RunWith(RobolectricTestRunner::class)
class UserDataRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Milliseconds. The test adds to it to move time forward.
     */
    private var now = 1_000_000L
    private val clock = object : Clock {
        override fun now() = now
    }

    @Test
    fun theInstallTimeStaysAndSessionsAreCounted() = runBlocking {
        // One store for both repositories, so the second reads what the first persisted.
        val store = PreferencesDataStore(PreferenceDataStoreFactory.create { File(folder.root, "x3m.preferences_pb") })
        val dispatchers = CoroutineDispatchers()
        val sessions = SessionManager(SessionIdGenerator(UuidGenerator()), dispatchers)

        val first = UserDataRepository(clock, store, sessions, dispatchers)
        first.initialize()
        // 30_000 ms after the stored install time of 1_000_000 gives 30 seconds.
        now += 30_000
        val firstStats = first.createSnapshot(StatsEventType.SDK_EVENT).value
        assertEquals(30.seconds, firstStats.timeSinceInstall)
        assertEquals(1, firstStats.sessionCount)

        // Another 60_000 ms gives 30 + 60 = 90 s since the first run's install time. The second
        // initialize must keep that stored time rather than overwrite it with the current clock.
        now += 60_000
        val next = UserDataRepository(clock, store, sessions, dispatchers)
        next.initialize()
        val nextStats = next.createSnapshot(StatsEventType.SDK_EVENT).value
        assertEquals(90.seconds, nextStats.timeSinceInstall)
        assertEquals(2, nextStats.sessionCount)
    }
}

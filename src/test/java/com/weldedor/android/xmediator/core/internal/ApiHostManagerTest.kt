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

/**
 * The API host failover: a failing current host gives way to the next, and the hosts survive a
 * restart through the host store.
 */
@RunWith(RobolectricTestRunner::class)
class ApiHostManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val dataStore by lazy {
        PreferencesDataStore(PreferenceDataStoreFactory.create { File(folder.root, "hosts.preferences_pb") })
    }

    @Test
    fun aFailingHostAdvancesOnceAndTheLastOneStays() = runBlocking {
        val manager = ApiHostManager(SessionRepository(dataStore))
        manager.saveHosts(arrayListOf("https://a.test", "https://b.test", "https://c.test"))
        assertEquals("https://api.primary.example", manager.currentHost)

        // The current host is not in the saved list, so the switch goes to its first host.
        manager.switchHost("https://api.primary.example")
        assertEquals("https://a.test", manager.currentHost)
        // A late report for a host no longer in use changes nothing.
        manager.switchHost("https://api.primary.example")
        assertEquals("https://a.test", manager.currentHost)

        manager.switchHost("https://a.test")
        manager.switchHost("https://b.test")
        manager.switchHost("https://c.test")
        assertEquals("https://c.test", manager.currentHost)
    }

    @Test
    fun hostsAndTheHostInUseAreReadBackAfterARestart() = runBlocking {
        val first = ApiHostManager(SessionRepository(dataStore))
        // Before anything is saved the built-in hosts are used.
        assertEquals(
            listOf("https://api.primary.example", "https://api.secondary.example", "https://api.tertiary.example"),
            first.hosts,
        )
        first.saveHosts(arrayListOf("http://127.0.0.1:1/", "http://127.0.0.1:2/"))
        first.switchHost(first.currentHost)

        val restarted = ApiHostManager(SessionRepository(dataStore))
        assertEquals(listOf("http://127.0.0.1:1/", "http://127.0.0.1:2/"), restarted.hosts)
        assertEquals("http://127.0.0.1:1/", restarted.currentHost)
    }
}

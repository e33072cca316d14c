package com.weldedor.android.xmediator.core.internal

import backend.MediationBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The host check: a host is healthy only when its ping answers "pong".
 */
@RunWith(RobolectricTestRunner::class)
class PingClientTest {

    private val backend = MediationBackend.start()

    private val client = PingClient(
        Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VersionedApi::class.java)
    )

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun aHostAnsweringPongPassesWithOrWithoutTrailingSlashes() = runBlocking {
        assertTrue(client.ping(backend.baseUrl()))
        assertTrue(client.ping(backend.baseUrl() + "//"))
        // Both pings went to the one path, never to a double slash.
        assertEquals(listOf("/xmediator/ping", "/xmediator/ping"), backend.calls().map { it.path })
    }

    @Test
    fun aHostWithoutAPongFails() = runBlocking {
        // The stand-in answers 404 with an error body here, so there is no ping body at all.
        assertFalse(client.ping(backend.baseUrl() + "elsewhere"))
    }
}

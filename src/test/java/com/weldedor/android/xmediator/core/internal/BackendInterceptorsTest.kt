/*
 * Each test builds an OkHttp client with the interceptor under test followed by a terminal
 * interceptor. The terminal one records the request it receives and returns a 200 response with
 * "{}" or throws a given IOException, so no real network is reached. Behaviour is switched by
 * global internal toggles, which are cleared after every test. Host switching is checked through
 * the host text and outcome callbacks of an HttpCallback. Compression is checked by decompressing
 * the body that arrived.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSource
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/**
 * The request rules of the interceptors between the SDK and its backend: host switching moves only
 * scheme, host and port and reports every outcome; compression gzips each body once.
 */
@RunWith(RobolectricTestRunner::class)
class BackendInterceptorsTest {

    /** What reached the network end of the chain. */
    private val sent = mutableListOf<Request>()

    /**
     * The terminal interceptor never calls proceed, and it runs after the one under test, so sent
     * holds the request after any rewrite.
     */
    private fun client(interceptor: Interceptor, failWith: IOException? = null) = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor { chain ->
            sent += chain.request()
            // The request is recorded before the throw, so a failed call still shows what was
            // sent.
            failWith?.let { throw it }
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body("{}".toResponseBody("application/json".toMediaType()))
                .build()
        }
        .build()

    /**
     * getPath supplies the host text, and the two lists collect the reported outcomes with the URL
     * each call used.
     */
    private class RecordingHosts(private val host: String) : HttpCallback {
        val responses = mutableListOf<HttpUrl>()
        val failures = mutableListOf<Pair<IOException, HttpUrl>>()
        override fun getPath(): String = host
        override fun onFailure(iOException: IOException, httpCall: HttpUrl) {
            failures += iOException to httpCall
        }
        override fun onResponse(httpResponse: Response, httpCall: HttpUrl) {
            responses += httpCall
        }
    }

    @After
    fun resetToggles() {
        // Toggles are global state, so leaving one on would change the next test.
        XMediatorToggles.setInternalToggles(emptySet())
    }

    @Test
    fun hostSwitchingKeepsPathAndQueryAndReportsTheUrlUsed() {
        XMediatorToggles.setInternalToggles(setOf("host_switching_enabled"))
        // The provider's path "/ignored/path" is dropped; only its scheme, host and port are used.
        val hosts = RecordingHosts("http://127.0.0.1:8181/ignored/path")

        client(HostSwitchingInterceptor(hosts))
            .newCall(Request.Builder().url("https://api.adservice.example/xmediator/init?k=1").build())
            .execute().close()

        // Scheme, host and port come from the provider, while /xmediator/init?k=1 is kept.
        assertEquals("http://127.0.0.1:8181/xmediator/init?k=1", sent.single().url.toString())
        // The reported URL is the rewritten one, not the one the app asked for.
        assertEquals(listOf(sent.single().url), hosts.responses)
    }

    @Test
    fun hostSwitchingLeavesRequestsAloneWhenOffOrWhenTheHostIsNoUrl() {
        val hosts = RecordingHosts("http://127.0.0.1:8181/")
        client(HostSwitchingInterceptor(hosts))
            .newCall(Request.Builder().url("https://api.adservice.example/xmediator/ping").build())
            .execute().close()
        // Off: untouched and unreported.
        assertEquals("https://api.adservice.example/xmediator/ping", sent.last().url.toString())
        // With the toggle off, nothing is reported at all.
        assertTrue(hosts.responses.isEmpty())

        XMediatorToggles.setInternalToggles(setOf("host_switching_enabled"))
        // No scheme, so this text is not read as a URL.
        val notAUrl = RecordingHosts("127.0.0.1")
        client(HostSwitchingInterceptor(notAUrl))
            .newCall(Request.Builder().url("https://api.adservice.example/xmediator/ping").build())
            .execute().close()
        // On, but the provider's text has no scheme: the request keeps its own host, and is reported.
        assertEquals("https://api.adservice.example/xmediator/ping", sent.last().url.toString())
        // Reported, with the URL left as requested.
        assertEquals(listOf(sent.last().url), notAUrl.responses)
    }

    @Test
    fun hostSwitchingReportsAFailedCallAndRethrowsIt() {
        XMediatorToggles.setInternalToggles(setOf("host_switching_enabled"))
        val hosts = RecordingHosts("http://127.0.0.1:8181/")
        val failure = IOException("connection refused")

        try {
            client(HostSwitchingInterceptor(hosts), failWith = failure)
                .newCall(Request.Builder().url("https://api.adservice.example/xmediator/events").build())
                .execute()
            // Reached only if execute returned normally, which must not happen.
            fail("the failure must reach the caller")
        } catch (e: IOException) {
            // The very same exception arrives, not a wrapper around it.
            assertSame(failure, e)
        }
        assertSame(failure, hosts.failures.single().first)
        // The failure is reported with the rewritten URL.
        assertEquals("http://127.0.0.1:8181/xmediator/events", hosts.failures.single().second.toString())
    }

    @Test
    fun compressionGzipsTheBodyOnceAndOnlyWhenSwitchedOn() {
        val json = """{"session_id":"s1","test":true}"""
        // Builds a fresh JSON POST on each call, optionally declaring a Content-Encoding, so each
        // request carries the same unread body.
        fun post(encoding: String? = null) = Request.Builder()
            .url("https://api.adservice.example/xmediator/init")
            .post(json.toRequestBody("application/json".toMediaType()))
            .apply { encoding?.let { header("Content-Encoding", it) } }
            .build()

        // No toggle is set here, so the body goes out without a Content-Encoding.
        client(GzipRequestInterceptor()).newCall(post()).execute().close()
        assertNull(sent.last().header("Content-Encoding"))

        XMediatorToggles.setInternalToggles(setOf("request_body_compression_enabled"))
        client(GzipRequestInterceptor(0)).newCall(post()).execute().close()
        val compressed = sent.last()
        assertEquals("gzip", compressed.header("Content-Encoding"))
        assertEquals("POST", compressed.method)
        // Compression keeps the body's content type.
        assertEquals(post().body!!.contentType(), compressed.body!!.contentType())
        // Decompressing the sent bytes once yields the original JSON. Had they been gzipped twice,
        // one pass would still leave gzip data.
        val bytes = Buffer().also { compressed.body!!.writeTo(it) }
        assertEquals(json, GzipSource(bytes).buffer().readUtf8())

        // A body that already declares an encoding is sent as it is.
        client(GzipRequestInterceptor(0)).newCall(post(encoding = "br")).execute().close()
        // Both the declared encoding and the plain body pass through unchanged.
        assertEquals("br", sent.last().header("Content-Encoding"))
        assertEquals(json, Buffer().also { sent.last().body!!.writeTo(it) }.readUtf8())
    }
}

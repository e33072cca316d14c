/*
 * Tests the JSON RPC handler end to end. Each test builds a handler from a context supplier, an
 * SDK instance and a JsonRpcRequestParser, sends raw JSON strings through execute, and compares
 * the returned RpcResponse values and the event strings the handler emits through its callback.
 * Emitted events collect in the shared `events` list in arrival order. The first test relies on
 * call order: the listeners are registered before init and start, and the customer id and link id
 * are set before the invite link is built, because that link reads both.
 */
package com.appsflyer.pluginbridge.handler

import android.app.Activity
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.pluginbridge.model.RpcResponse
import com.appsflyer.pluginbridge.parser.JsonRpcRequestParser
import com.appsflyer.share.attribution.AppsFlyerRequestListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AppsFlyerRpcHandlerTest {
    /**
     * Receives every string the handler emits; it is wrapped with synchronizedList so adds from a
     * callback thread and reads from the test thread do not race.
     */
    private val events: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * Each call builds a fresh SDK instance by default, and the context is a supplier the handler
     * invokes per request, so tests can swap in the application or a supplier that throws.
     */
    private fun handler(
        lib: AppsFlyerLib = AppsFlyerLib(),
        context: () -> Context = { Robolectric.buildActivity(Activity::class.java).setup().get() },
    ) = AppsFlyerRpcHandler(context, { events.add(it) }, lib, JsonRpcRequestParser())

    /**
     * Builds the request body, e.g. call("init", """{"devKey":"key"}""") sends
     * {"method":"init","params":{"devKey":"key"}}; with null params the "params" key is left out
     * entirely.
     */
    private fun AppsFlyerRpcHandler.call(method: String, params: String? = null): RpcResponse =
        execute("""{"method":"$method"${params?.let { ""","params":$it""" } ?: ""}}""")

    /**
     * Runs a full start against the SDK and then reads back state the SDK derived from it:
     * conversion data, session readiness, the UID and the invite link.
     */
    @Test
    fun startSendsTheEventsAndTheSdkAnswersFromItsState() {
        // Unlike the default, this test uses the process-wide SDK instance from getInstance.
        val handler = handler(AppsFlyerLib.getInstance())
        assertEquals(RpcResponse.VoidSuccess, handler.call("registerConversionListener"))
        assertEquals(RpcResponse.VoidSuccess, handler.call("registerSessionReadyListener"))
        assertEquals(RpcResponse.VoidSuccess, handler.call("init", """{"devKey":"key"}"""))
        // With awaitResponse the call returns only after the SDK callback, so both listener events
        // are already recorded when the assertions below run.
        assertEquals(RpcResponse.VoidSuccess, handler.call("start", """{"awaitResponse":true}"""))

        // Each event is a JSON object with "event" and "data" keys, and conversion data arrives
        // before session ready.
        assertEquals(listOf("onConversionDataSuccess", "onSessionReady"), events.map { JSONObject(it).getString("event") })
        val conversion = JSONObject(events[0]).getJSONObject("data")
        assertEquals("Organic", conversion.getString("af_status"))
        assertEquals(true, conversion.getBoolean("is_first_launch"))
        // The session-ready event carries JSON null as its data.
        assertEquals(JSONObject.NULL, JSONObject(events[1]).get("data"))
        assertEquals(RpcResponse.Success(true), handler.call("isSessionReady"))

        assertEquals(RpcResponse.VoidSuccess, handler.call("setCustomerUserId", """{"customerId":"player-1"}"""))
        // The UID is read once and must come back unchanged on the next call.
        val uid = (handler.call("getAppsFlyerUID") as RpcResponse.Success<*>).result as String
        assertEquals(RpcResponse.Success(uid), handler.call("getAppsFlyerUID"))
        assertEquals(RpcResponse.VoidSuccess,
            handler.call("logEvent", """{"eventName":"af_level_achieved","eventValues":{"af_level":3},"awaitResponse":true}"""))

        // Its response is not checked; the call only sets the link id that appears in the link
        // path below.
        handler.call("setAppInviteOneLink", """{"oneLinkId":"AbCd"}""")
        val link = (handler.call("generateInviteLink", """{"channel":"chat"}""") as RpcResponse.Success<*>).result as String
        // The link itself is the failure message, so a mismatch prints the whole URL.
        assertTrue(link, link.contains("/AbCd?") && link.contains("af_channel=chat") &&
            link.contains("af_referrer_customer_id=player-1") && link.contains("af_referrer_uid=$uid"))
    }

    /**
     * Covers the status codes: 404 for an unknown method, 422 for any rejected input and 500 for
     * SDK failures and other thrown exceptions.
     */
    @Test
    fun failuresMapTo404422And500() {
        val handler = handler()
        // An unknown method name is a 404, not a 422.
        assertEquals(404, (handler.call("noSuchMethod") as RpcResponse.Error).statusCode)
        // 422: bad JSON and missing params (parser), failed model checks, names the handler can't resolve.
        for ((method, params) in listOf(
            "init" to null,
            "setCustomerUserId" to """{"customerId":""}""",
            "setCurrencyCode" to """{"currencyCode":"EURO"}""",
            "setDeepLinkTimeout" to """{"timeout":0}""",
            "logLocation" to """{"latitude":91,"longitude":0}""",
            "setLogLevel" to """{"logLevel":"loud"}""",
            "setPluginInfo" to """{"plugin":"ios_unity","pluginVersion":"1"}""",
            "logAdRevenue" to """{"monetizationNetwork":"m","mediationNetwork":"nowhere","currencyIso4217Code":"USD","revenue":1}""",
            "validateAndLogInAppPurchase" to """{"purchaseType":"gift","purchaseToken":"t","productId":"p"}""",
        )) {
            // Each row breaks one rule, e.g. latitude 91 lies outside -90..90. The method name is
            // the assertion message, so a failing row identifies itself.
            assertEquals(method, 422, (handler.call(method, params) as RpcResponse.Error).statusCode)
        }
        // Truncated JSON is treated as bad input rather than a server error.
        assertEquals(422, (handler.execute("{") as RpcResponse.Error).statusCode)
        // Names resolve ignoring case and the wire forms the handler accepts.
        assertEquals(RpcResponse.VoidSuccess, handler.call("setLogLevel", """{"logLevel":"Debug"}"""))
        assertEquals(RpcResponse.VoidSuccess, handler.call("setPluginInfo", """{"plugin":"Unity","pluginVersion":"1"}"""))
        // The upper-case form is accepted as well, while "ios_unity" in the table above is
        // rejected.
        assertEquals(RpcResponse.VoidSuccess, handler.call("setPluginInfo", """{"plugin":"ANDROID_UNITY","pluginVersion":"1"}"""))

        // The launcher-activity call needs an Activity, not the application.
        val onApplication = handler(context = { RuntimeEnvironment.getApplication() })
        // When the supplier gives the application context, this call answers 422 rather than 500.
        assertEquals(422, (onApplication.call("collectDataFromLauncherActivity") as RpcResponse.Error).statusCode)

        // 500: an SDK request that fails, and anything thrown that isn't bad input.
        assertEquals(RpcResponse.Error(500, "No dev key: call init first"), handler.call("start", """{"awaitResponse":true}"""))
        // A supplier that throws turns any call that reads the context into a 500 carrying the
        // exception message unchanged.
        val noActivity = handler(context = { throw IllegalStateException("no activity yet") })
        assertEquals(RpcResponse.Error(500, "no activity yet"), noActivity.call("getAppsFlyerUID"))
        // setHost succeeds with the same throwing supplier, so the handler reads the context only
        // for calls that need it.
        assertEquals(RpcResponse.VoidSuccess, noActivity.call("setHost", """{"hostName":"h"}"""))
    }

    /**
     * Shows that awaitResponse waits a bounded time for the SDK callback instead of blocking
     * forever.
     */
    @Test
    fun aCallbackThatNeverComesTimesOutAs500() {
        // Overrides logEvent to do nothing, so the request listener is never invoked.
        val silentSdk = object : AppsFlyerLib() {
            override fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?,
                listener: AppsFlyerRequestListener?) {
            }
        }
        val handler = handler(silentSdk)
        // Measured with nanoTime, which is monotonic; the 4900..9000 ms window accepts a wait of
        // about five seconds plus scheduling slack.
        val started = System.nanoTime()
        val response = handler.call("logEvent", """{"eventName":"e","awaitResponse":true}""")
        val waitedMillis = (System.nanoTime() - started) / 1_000_000
        assertEquals(RpcResponse.Error(500, "Timed out waiting for logEvent callback"), response)
        assertTrue("waited $waitedMillis ms", waitedMillis in 4_900..9_000)
        // Without awaitResponse nothing waits for the callback.
        assertEquals(RpcResponse.VoidSuccess, handler.call("logEvent", """{"eventName":"e"}"""))
    }
}

/*
 * Tests JsonRpcRequestParser on its own: parse takes a JSON string with "method" and optional
 * "params" and either returns an RpcRequest subtype or throws. The first test walks every wire
 * name in `wireNames` and checks that the classes produced match RpcRequest's permitted subclasses
 * one to one. Adding a request type without a wire name, or mapping two names to one class,
 * therefore fails it. The second test checks how JSON values become model fields and defaults. The
 * third checks that malformed input throws IllegalArgumentException, and that only unknown names
 * throw MethodNotFoundException.
 */
package com.appsflyer.pluginbridge.parser

import com.appsflyer.pluginbridge.model.GenerateInviteLinkRequest
import com.appsflyer.pluginbridge.model.GetSdkVersionRequest
import com.appsflyer.pluginbridge.model.LogEventRequest
import com.appsflyer.pluginbridge.model.MethodNotFoundException
import com.appsflyer.pluginbridge.model.PerformDeepLinkingRequest
import com.appsflyer.pluginbridge.model.RpcRequest
import com.appsflyer.pluginbridge.model.SetConsentDataRequest
import com.appsflyer.pluginbridge.model.SetDebugLogRequest
import com.appsflyer.pluginbridge.model.SetHostRequest
import com.appsflyer.pluginbridge.model.SetMinTimeBetweenSessionsRequest
import com.appsflyer.pluginbridge.model.SetPartnerDataRequest
import com.appsflyer.pluginbridge.model.SetUserFbLoginIdRequest
import com.appsflyer.pluginbridge.model.StartRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonRpcRequestParserTest {
    /**
     * A single parser serves every case within a test.
     */
    private val parser = JsonRpcRequestParser()

    /**
     * Builds the request the same way as the handler test: null params omits the "params" key, and
     * any other string is spliced in verbatim as raw JSON.
     */
    private fun parse(method: String, params: String? = null) =
        parser.parse("""{"method":"$method"${params?.let { ""","params":$it""" } ?: ""}}""")

    /** Every wire name the handler answers, with the least params it takes. */
    private val wireNames = linkedMapOf(
        "collectDataFromLauncherActivity" to null, "disableAppSetId" to null, "clearUserPii" to null,
        "registerConversionListener" to null, "unregisterConversionListener" to null,
        "registerSessionReadyListener" to null, "unregisterSessionReadyListener" to null,
        "isSessionReady" to null, "getAppsFlyerUID" to null, "getSdkVersion" to null, "getHostName" to null,
        "getHostPrefix" to null, "getOutOfStore" to null, "getAttributionId" to null, "isStopped" to null,
        "isPreInstalledApp" to null, "subscribeForDeepLink" to null, "unsubscribeForDeepLink" to null,
        "logSession" to null, "onPause" to null,
        "init" to """{"devKey":"k"}""",
        "start" to "{}",
        "logEvent" to """{"eventName":"e"}""",
        "setPluginInfo" to """{"plugin":"unity","pluginVersion":"1"}""",
        "setCustomerUserId" to """{"customerId":"c"}""",
        "setCurrencyCode" to """{"currencyCode":"USD"}""",
        "setAdditionalData" to """{"customData":{}}""",
        "setAppInviteOneLink" to """{"oneLinkId":"o"}""",
        "setMinTimeBetweenSessions" to """{"seconds":0}""",
        "setHost" to """{"hostName":"h"}""",
        "setOutOfStore" to """{"sourceName":"s"}""",
        "setUserEmail" to """{"email":"a@b"}""",
        "setUserPhone" to """{"countryCode":"1","phoneNumber":"2"}""",
        "setUserFirstName" to """{"firstName":"f"}""",
        "setUserLastName" to """{"lastName":"l"}""",
        "setUserFbLoginId" to """{"fbLoginId":1}""",
        "setPartnerData" to """{"partnerId":"p","data":{}}""",
        "setSharingFilterForPartners" to """{"partners":[]}""",
        "setPreinstallAttribution" to """{"mediaSource":"m","campaign":"","siteId":""}""",
        "setConsentData" to "{}",
        "isDebug" to """{"shouldEnable":true}""",
        "setLogLevel" to """{"logLevel":"debug"}""",
        "setIsUpdate" to """{"isUpdate":false}""",
        "setAppId" to """{"appId":"a"}""",
        "setInstallId" to """{"installId":"i"}""",
        "setImeiData" to """{"imei":"i"}""",
        "setOaidData" to """{"oaid":"o"}""",
        "setAndroidIdData" to """{"androidId":"a"}""",
        "anonymizeUser" to """{"shouldAnonymize":true}""",
        "setCollectAndroidID" to """{"isCollect":true}""",
        "setDisableAdvertisingIdentifiers" to """{"isDisable":true}""",
        "setDisableNetworkData" to """{"isDisable":true}""",
        "enableTCFDataCollection" to """{"shouldCollect":true}""",
        "performDeepLinking" to """{"url":"u://x"}""",
        "setDeepLinkTimeout" to """{"timeout":1}""",
        "setResolveDeepLinkURLs" to """{"urls":["u"]}""",
        "setOneLinkCustomDomain" to """{"domains":["d"]}""",
        "appendParametersToDeepLinkingURL" to """{"contains":"c","parameters":{}}""",
        "addPushNotificationDeepLinkPath" to """{"deepLinkPath":["a"]}""",
        "enableFacebookDeferredApplinks" to """{"isEnabled":true}""",
        "logCrossPromoteImpression" to """{"appId":"a","campaign":""}""",
        "logAndOpenStore" to """{"promotedAppId":"a","campaign":""}""",
        "logInvite" to """{"channel":"c"}""",
        "generateInviteLink" to "{}",
        "logAdRevenue" to """{"monetizationNetwork":"m","mediationNetwork":"n","currencyIso4217Code":"USD","revenue":1}""",
        "logLocation" to """{"latitude":0,"longitude":0}""",
        "validateAndLogInAppPurchase" to """{"purchaseType":"t","purchaseToken":"k","productId":"p"}""",
        "sendPushNotificationData" to """{"campaign":"c","pid":"p","isRetargeting":false}""",
        "updateServerUninstallToken" to """{"token":"t"}""",
        "stop" to """{"shouldStop":true}""",
    )

    /**
     * Iterates `wireNames` in insertion order, since it is a linked map, collecting the class each
     * name parses to.
     */
    @Test
    fun eachWireNameGivesTheRequestOfThatName() {
        val classes = wireNames.map { (method, params) ->
            val request = parse(method, params)
            // The request reports the exact wire name it was parsed from.
            assertEquals(method, request.methodName)
            request.javaClass
        }
        // Every request type the handler dispatches has its own wire name.
        assertEquals(RpcRequest::class.java.permittedSubclasses.toSet(), classes.toSet())
        // Equal sizes mean no two wire names produced the same class.
        assertEquals(classes.size, classes.toSet().size)
        // The wire name "isDebug" maps to a request whose class name differs from it.
        assertEquals(SetDebugLogRequest(true), parse("isDebug", """{"shouldEnable":true}"""))
        // An explicit JSON null for params is accepted for a method that takes none; the result is
        // the same singleton object.
        assertEquals(GetSdkVersionRequest, parse("getSdkVersion", "null"))
    }

    /**
     * Checks value conversion, defaults for left-out flags, and the numeric widths the parser
     * accepts.
     */
    @Test
    fun paramsAreReadIntoTheModelFields() {
        val event = parse(
            "logEvent",
            """{"eventName":"level","eventValues":{"n":3,"ok":true,"tags":["a",null,{"x":1.5}],"gone":null},"awaitResponse":true}""",
        ) as LogEventRequest
        assertEquals("level", event.eventName)
        // Nested JSON becomes Kotlin maps and lists, and nulls are dropped in both: "gone"
        // disappears from the object and the null inside "tags" disappears from the list. 3 stays
        // an Int and 1.5 a Double.
        assertEquals(mapOf("n" to 3, "ok" to true, "tags" to listOf("a", mapOf("x" to 1.5))), event.eventValues)
        assertTrue(event.awaitResponse)

        // Left-out flags keep the model's defaults; left-out optional fields are null.
        assertEquals(false, (parse("logEvent", """{"eventName":"e"}""") as LogEventRequest).awaitResponse)
        // With no params at all, start falls back to awaitResponse false.
        assertEquals(StartRequest(false), parse("start"))
        // generateInviteLink defaults awaitResponse to true, the opposite of logEvent.
        assertEquals(true, (parse("generateInviteLink", "{}") as GenerateInviteLinkRequest).awaitResponse)
        assertEquals(false, (parse("performDeepLinking", """{"url":"u://x"}""") as PerformDeepLinkingRequest).shouldTriggerSession)
        // An explicit null for an optional field gives the same model as leaving it out.
        assertEquals(SetHostRequest(null, "h"), parse("setHost", """{"hostPrefixName":null,"hostName":"h"}"""))
        // The two consent fields not sent come back null.
        assertEquals(SetConsentDataRequest(true, null, false, null),
            parse("setConsentData", """{"isUserSubjectToGDPR":true,"hasConsentForAdsPersonalization":false}"""))

        // 12345678901 is larger than Int's maximum of 2147483647, so fbLoginId is read as a Long.
        assertEquals(SetUserFbLoginIdRequest(12345678901L), parse("setUserFbLoginId", """{"fbLoginId":12345678901}"""))
        // 30.0 is accepted because it is a whole number; the invalid list below rejects 1.5 for a
        // Long and 3000000000 for an Int.
        assertEquals(SetMinTimeBetweenSessionsRequest(30), parse("setMinTimeBetweenSessions", """{"seconds":30.0}"""))
        assertEquals(SetPartnerDataRequest("p", mapOf("id" to "x")), parse("setPartnerData", """{"partnerId":"p","data":{"id":"x"}}"""))
        // Only channel and userParams are sent, so campaign must stay null.
        val invite = parse("generateInviteLink", """{"channel":"c","userParams":{"k":"v"}}""") as GenerateInviteLinkRequest
        assertEquals("c", invite.channel)
        assertNull(invite.campaign)
        assertEquals(mapOf("k" to "v"), invite.userParams)
    }

    /**
     * Splits failures into unknown methods and otherwise malformed requests.
     */
    @Test
    fun badRequestsAreRejected() {
        assertThrows(MethodNotFoundException::class.java) { parse("nope") }
        // Method names match case-sensitively, so a capitalized variant of a known name is
        // unknown.
        assertThrows(MethodNotFoundException::class.java) { parse("IsStopped") }
        // Each entry breaks exactly one rule: not JSON, no method, an empty method, params as an
        // array, missing or null or non-string devKey, a string where a Boolean is expected, a
        // fraction for a Long, a value past Int range, a mixed array, a non-string map value, or a
        // string in place of an object.
        val invalid = listOf(
            "not json",
            """{"params":{}}""",
            """{"method":""}""",
            """{"method":"init","params":[]}""",
            """{"method":"init"}""",
            """{"method":"init","params":{"devKey":null}}""",
            """{"method":"init","params":{"devKey":7}}""",
            """{"method":"stop","params":{"shouldStop":"true"}}""",
            """{"method":"setUserFbLoginId","params":{"fbLoginId":1.5}}""",
            """{"method":"setMinTimeBetweenSessions","params":{"seconds":3000000000}}""",
            """{"method":"setResolveDeepLinkURLs","params":{"urls":["a",1]}}""",
            """{"method":"logInvite","params":{"channel":"c","eventParameters":{"k":1}}}""",
            """{"method":"setAdditionalData","params":{"customData":"x"}}""",
        )
        for (json in invalid) {
            val error = assertThrows(json, IllegalArgumentException::class.java) { parser.parse(json) }
            // assertThrows also accepts subclasses, so this check rules out that these inputs were
            // reported as unknown methods.
            assertTrue(json, error !is MethodNotFoundException)
        }
    }
}

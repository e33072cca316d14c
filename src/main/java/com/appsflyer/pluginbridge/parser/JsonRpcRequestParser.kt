/*
 * Converts the text of one plugin call into a typed RpcRequest in two stages. First, parse checks
 * the envelope: it parses the root object, reads a non-empty method string and wraps params in
 * Params, using an empty object when params is absent. Second, createRequest matches the method
 * against fixed wire names and builds the model, pulling each argument through a typed Params read
 * that rejects absent or mistyped values. The parser keeps no fields, so one instance holds
 * nothing from one call to the next.
 */
package com.appsflyer.pluginbridge.parser

import com.appsflyer.pluginbridge.model.AddPushNotificationDeepLinkPathRequest
import com.appsflyer.pluginbridge.model.AnonymizeUserRequest
import com.appsflyer.pluginbridge.model.AppendParametersToDeepLinkingURLRequest
import com.appsflyer.pluginbridge.model.ClearUserPiiRequest
import com.appsflyer.pluginbridge.model.CollectDataFromLauncherActivityRequest
import com.appsflyer.pluginbridge.model.DisableAppSetIdRequest
import com.appsflyer.pluginbridge.model.EnableFacebookDeferredApplinksRequest
import com.appsflyer.pluginbridge.model.EnableTCFDataCollectionRequest
import com.appsflyer.pluginbridge.model.GenerateInviteLinkRequest
import com.appsflyer.pluginbridge.model.GetAppsFlyerUIDRequest
import com.appsflyer.pluginbridge.model.GetAttributionIdRequest
import com.appsflyer.pluginbridge.model.GetHostNameRequest
import com.appsflyer.pluginbridge.model.GetHostPrefixRequest
import com.appsflyer.pluginbridge.model.GetOutOfStoreRequest
import com.appsflyer.pluginbridge.model.GetSdkVersionRequest
import com.appsflyer.pluginbridge.model.InitRequest
import com.appsflyer.pluginbridge.model.IsPreInstalledAppRequest
import com.appsflyer.pluginbridge.model.IsSessionReadyRequest
import com.appsflyer.pluginbridge.model.IsStoppedRequest
import com.appsflyer.pluginbridge.model.LogAdRevenueRequest
import com.appsflyer.pluginbridge.model.LogAndOpenStoreRequest
import com.appsflyer.pluginbridge.model.LogCrossPromoteImpressionRequest
import com.appsflyer.pluginbridge.model.LogEventRequest
import com.appsflyer.pluginbridge.model.LogInviteRequest
import com.appsflyer.pluginbridge.model.LogLocationRequest
import com.appsflyer.pluginbridge.model.LogSessionRequest
import com.appsflyer.pluginbridge.model.MethodNotFoundException
import com.appsflyer.pluginbridge.model.OnPauseRequest
import com.appsflyer.pluginbridge.model.PerformDeepLinkingRequest
import com.appsflyer.pluginbridge.model.RegisterConversionListenerRequest
import com.appsflyer.pluginbridge.model.RegisterSessionReadyListenerRequest
import com.appsflyer.pluginbridge.model.RpcRequest
import com.appsflyer.pluginbridge.model.SendPushNotificationDataRequest
import com.appsflyer.pluginbridge.model.SetAdditionalDataRequest
import com.appsflyer.pluginbridge.model.SetAndroidIdDataRequest
import com.appsflyer.pluginbridge.model.SetAppIdRequest
import com.appsflyer.pluginbridge.model.SetAppInviteOneLinkRequest
import com.appsflyer.pluginbridge.model.SetCollectAndroidIDRequest
import com.appsflyer.pluginbridge.model.SetConsentDataRequest
import com.appsflyer.pluginbridge.model.SetCurrencyCodeRequest
import com.appsflyer.pluginbridge.model.SetCustomerUserIdRequest
import com.appsflyer.pluginbridge.model.SetDebugLogRequest
import com.appsflyer.pluginbridge.model.SetDeepLinkTimeoutRequest
import com.appsflyer.pluginbridge.model.SetDisableAdvertisingIdentifiersRequest
import com.appsflyer.pluginbridge.model.SetDisableNetworkDataRequest
import com.appsflyer.pluginbridge.model.SetHostRequest
import com.appsflyer.pluginbridge.model.SetImeiDataRequest
import com.appsflyer.pluginbridge.model.SetInstallIdRequest
import com.appsflyer.pluginbridge.model.SetIsUpdateRequest
import com.appsflyer.pluginbridge.model.SetLogLevelRequest
import com.appsflyer.pluginbridge.model.SetMinTimeBetweenSessionsRequest
import com.appsflyer.pluginbridge.model.SetOaidDataRequest
import com.appsflyer.pluginbridge.model.SetOneLinkCustomDomainRequest
import com.appsflyer.pluginbridge.model.SetOutOfStoreRequest
import com.appsflyer.pluginbridge.model.SetPartnerDataRequest
import com.appsflyer.pluginbridge.model.SetPluginInfoRequest
import com.appsflyer.pluginbridge.model.SetPreinstallAttributionRequest
import com.appsflyer.pluginbridge.model.SetResolveDeepLinkURLsRequest
import com.appsflyer.pluginbridge.model.SetSharingFilterForPartnersRequest
import com.appsflyer.pluginbridge.model.SetUserEmailRequest
import com.appsflyer.pluginbridge.model.SetUserFbLoginIdRequest
import com.appsflyer.pluginbridge.model.SetUserFirstNameRequest
import com.appsflyer.pluginbridge.model.SetUserLastNameRequest
import com.appsflyer.pluginbridge.model.SetUserPhoneRequest
import com.appsflyer.pluginbridge.model.StartRequest
import com.appsflyer.pluginbridge.model.StopRequest
import com.appsflyer.pluginbridge.model.SubscribeForDeepLinkRequest
import com.appsflyer.pluginbridge.model.UnregisterConversionListenerRequest
import com.appsflyer.pluginbridge.model.UnregisterSessionReadyListenerRequest
import com.appsflyer.pluginbridge.model.UnsubscribeForDeepLinkRequest
import com.appsflyer.pluginbridge.model.UpdateServerUninstallTokenRequest
import com.appsflyer.pluginbridge.model.ValidateAndLogInAppPurchaseRequest

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads one JSON-RPC request, `{"method": "<wire name>", "params": {...}}`, into its [RpcRequest].
 * The wire name is the request's methodName, and each param is named after the model's field.
 * "params" may be left out for methods that take none.
 *
 * An unknown method throws [MethodNotFoundException]. Malformed JSON, a missing method, a missing
 * required param or a param of the wrong JSON type throw [IllegalArgumentException], as do the
 * models' own checks.
 */
class JsonRpcRequestParser {
    /**
     * Validates the envelope in a fixed order (JSON syntax, then method, then params shape) and
     * reports the first problem found, before any model is built. Top-level keys other than
     * "method" and "params" are never read, so an extra "id" or "jsonrpc" entry passes through
     * unchecked.
     */
    fun parse(jsonString: String): RpcRequest {
        val root = try {
            JSONObject(jsonString)
        } catch (error: JSONException) {
            // Rethrows as IllegalArgumentException so callers see one exception type for bad
            // input, keeping the org.json message as detail. Text that is valid JSON but not an
            // object, such as "[]", also ends up here.
            throw IllegalArgumentException("Invalid JSON-RPC request: ${error.message}")
        }
        // The safe cast turns a method of any other JSON type into null, so {"method": 5} is
        // reported as "Missing method" and not as a type error.
        val method = root.opt(METHOD_KEY) as? String
        // An empty name is rejected here and never reaches the MethodNotFoundException branch.
        // After this check the compiler treats method as a non-null String for createRequest.
        require(!method.isNullOrEmpty()) { "Missing method" }
        // Params are checked before the method is matched, so a malformed params value fails even
        // for a method that takes no params.
        val params = when (val value = root.opt(PARAMS_KEY)) {
            // An absent or null "params" becomes an empty object. A parameterless method then
            // works, and a method with required params fails with "Missing required param:
            // <name>", not a shape error. A value such as [1] or "x" falls to the else branch
            // below.
            null, JSONObject.NULL -> Params(JSONObject())
            is JSONObject -> Params(value)
            else -> throw IllegalArgumentException("params must be an object")
        }
        // Dispatch is kept separate from the envelope checks, so createRequest can assume a
        // non-empty method and an object-backed Params.
        return createRequest(method, params)
    }

    /**
     * Matches the exact, case-sensitive wire name. Arguments are read left to right, so the first
     * missing or mistyped param is the one reported. A branch string need not match its class
     * name, as "isDebug" builds SetDebugLogRequest. Optional booleans such as awaitResponse or
     * shouldTriggerSession are applied through copy only when present, so the model's own default
     * stands otherwise: {"method":"start"} yields StartRequest(), and adding awaitResponse true
     * yields StartRequest(true). Because this is a when over strings, a new RpcRequest type
     * compiles without a branch here and must be added by hand.
     */
    private fun createRequest(method: String, params: Params): RpcRequest = when (method) {
        "collectDataFromLauncherActivity" -> CollectDataFromLauncherActivityRequest
        "disableAppSetId" -> DisableAppSetIdRequest
        "clearUserPii" -> ClearUserPiiRequest
        "registerConversionListener" -> RegisterConversionListenerRequest
        "unregisterConversionListener" -> UnregisterConversionListenerRequest
        "registerSessionReadyListener" -> RegisterSessionReadyListenerRequest
        "unregisterSessionReadyListener" -> UnregisterSessionReadyListenerRequest
        "isSessionReady" -> IsSessionReadyRequest
        "getAppsFlyerUID" -> GetAppsFlyerUIDRequest
        "getSdkVersion" -> GetSdkVersionRequest
        "getHostName" -> GetHostNameRequest
        "getHostPrefix" -> GetHostPrefixRequest
        "getOutOfStore" -> GetOutOfStoreRequest
        "getAttributionId" -> GetAttributionIdRequest
        "isStopped" -> IsStoppedRequest
        "isPreInstalledApp" -> IsPreInstalledAppRequest
        "subscribeForDeepLink" -> SubscribeForDeepLinkRequest
        "unsubscribeForDeepLink" -> UnsubscribeForDeepLinkRequest
        "logSession" -> LogSessionRequest
        "onPause" -> OnPauseRequest
        "init" -> InitRequest(params.string("devKey"))
        "start" -> params.optBoolean("awaitResponse")
            ?.let { StartRequest(it) } ?: StartRequest()
        "logEvent" -> LogEventRequest(params.string("eventName"), params.optMap("eventValues"))
            .let { request -> params.optBoolean("awaitResponse")?.let { request.copy(awaitResponse = it) } ?: request }
        "setPluginInfo" -> SetPluginInfoRequest(params.string("plugin"), params.string("pluginVersion"))
        "setCustomerUserId" -> SetCustomerUserIdRequest(params.string("customerId"))
        "setCurrencyCode" -> SetCurrencyCodeRequest(params.string("currencyCode"))
        "setAdditionalData" -> SetAdditionalDataRequest(params.map("customData"))
        "setAppInviteOneLink" -> SetAppInviteOneLinkRequest(params.string("oneLinkId"))
        "setMinTimeBetweenSessions" -> SetMinTimeBetweenSessionsRequest(params.int("seconds"))
        "setHost" -> SetHostRequest(params.optString("hostPrefixName"), params.string("hostName"))
        "setOutOfStore" -> SetOutOfStoreRequest(params.string("sourceName"))
        "setUserEmail" -> SetUserEmailRequest(params.string("email"))
        "setUserPhone" -> SetUserPhoneRequest(params.string("countryCode"), params.string("phoneNumber"))
        "setUserFirstName" -> SetUserFirstNameRequest(params.string("firstName"))
        "setUserLastName" -> SetUserLastNameRequest(params.string("lastName"))
        "setUserFbLoginId" -> SetUserFbLoginIdRequest(params.long("fbLoginId"))
        "setPartnerData" -> SetPartnerDataRequest(params.string("partnerId"), params.map("data"))
        "setSharingFilterForPartners" -> SetSharingFilterForPartnersRequest(params.stringList("partners"))
        "setPreinstallAttribution" -> SetPreinstallAttributionRequest(
            params.string("mediaSource"),
            params.string("campaign"),
            params.string("siteId"),
        )
        "setConsentData" -> SetConsentDataRequest(
            params.optBoolean("isUserSubjectToGDPR"),
            params.optBoolean("hasConsentForDataUsage"),
            params.optBoolean("hasConsentForAdsPersonalization"),
            params.optBoolean("hasConsentForAdStorage"),
        )
        "isDebug" -> SetDebugLogRequest(params.boolean("shouldEnable"))
        "setLogLevel" -> SetLogLevelRequest(params.string("logLevel"))
        "setIsUpdate" -> SetIsUpdateRequest(params.boolean("isUpdate"))
        "setAppId" -> SetAppIdRequest(params.string("appId"))
        "setInstallId" -> SetInstallIdRequest(params.string("installId"))
        "setImeiData" -> SetImeiDataRequest(params.string("imei"))
        "setOaidData" -> SetOaidDataRequest(params.string("oaid"))
        "setAndroidIdData" -> SetAndroidIdDataRequest(params.string("androidId"))
        "anonymizeUser" -> AnonymizeUserRequest(params.boolean("shouldAnonymize"))
        "setCollectAndroidID" -> SetCollectAndroidIDRequest(params.boolean("isCollect"))
        "setDisableAdvertisingIdentifiers" -> SetDisableAdvertisingIdentifiersRequest(params.boolean("isDisable"))
        "setDisableNetworkData" -> SetDisableNetworkDataRequest(params.boolean("isDisable"))
        "enableTCFDataCollection" -> EnableTCFDataCollectionRequest(params.boolean("shouldCollect"))
        "performDeepLinking" -> PerformDeepLinkingRequest(params.string("url"))
            .let { request -> params.optBoolean("shouldTriggerSession")?.let { request.copy(shouldTriggerSession = it) } ?: request }
        "setDeepLinkTimeout" -> SetDeepLinkTimeoutRequest(params.long("timeout"))
        "setResolveDeepLinkURLs" -> SetResolveDeepLinkURLsRequest(params.stringList("urls"))
        "setOneLinkCustomDomain" -> SetOneLinkCustomDomainRequest(params.stringList("domains"))
        "appendParametersToDeepLinkingURL" -> AppendParametersToDeepLinkingURLRequest(
            params.string("contains"),
            params.stringMap("parameters"),
        )
        "addPushNotificationDeepLinkPath" -> AddPushNotificationDeepLinkPathRequest(params.stringList("deepLinkPath"))
        "enableFacebookDeferredApplinks" -> EnableFacebookDeferredApplinksRequest(params.boolean("isEnabled"))
        "logCrossPromoteImpression" -> LogCrossPromoteImpressionRequest(
            params.string("appId"),
            params.string("campaign"),
            params.optStringMap("userParams"),
        )
        "logAndOpenStore" -> LogAndOpenStoreRequest(
            params.string("promotedAppId"),
            params.string("campaign"),
            params.optStringMap("userParams"),
        )
        "logInvite" -> LogInviteRequest(params.string("channel"), params.optStringMap("eventParameters"))
        "generateInviteLink" -> GenerateInviteLinkRequest(
            params.optString("channel"),
            params.optString("campaign"),
            params.optString("referrerName"),
            params.optString("referrerImageUrl"),
            params.optString("customerId"),
            params.optString("baseDeepLink"),
            params.optString("brandDomain"),
            params.optStringMap("userParams"),
        ).let { request -> params.optBoolean("awaitResponse")?.let { request.copy(awaitResponse = it) } ?: request }
        "logAdRevenue" -> LogAdRevenueRequest(
            params.string("monetizationNetwork"),
            params.string("mediationNetwork"),
            params.string("currencyIso4217Code"),
            params.double("revenue"),
            params.optMap("additionalParameters"),
        )
        "logLocation" -> LogLocationRequest(params.double("latitude"), params.double("longitude"))
        "validateAndLogInAppPurchase" -> ValidateAndLogInAppPurchaseRequest(
            params.string("purchaseType"),
            params.string("purchaseToken"),
            params.string("productId"),
            params.optStringMap("additionalParameters"),
        )
        "sendPushNotificationData" -> SendPushNotificationDataRequest(
            params.string("campaign"),
            params.string("pid"),
            params.boolean("isRetargeting"),
            params.optMap("additionalParameters"),
        )
        "updateServerUninstallToken" -> UpdateServerUninstallTokenRequest(params.string("token"))
        "stop" -> StopRequest(params.boolean("shouldStop"))
        else -> throw MethodNotFoundException("Method not found: $method")
    }

    /** Typed reads of the "params" object. A JSON null counts as absent. */
    private class Params(private val json: JSONObject) {
        /**
         * Folds an explicit JSON null into absence, so {"seconds": null} fails as a missing param
         * and an optional read returns null.
         */
        private fun opt(name: String): Any? = json.opt(name)?.takeUnless { it == JSONObject.NULL }

        /**
         * Shared by every non-optional read, so the missing-param message always names the key.
         */
        private fun required(name: String): Any =
            opt(name) ?: throw IllegalArgumentException("Missing required param: $name")

        /**
         * Returns Nothing, so it can sit on the right of ?: or inside a let and still leave each
         * read with a non-null result type.
         */
        private fun typeError(name: String, type: String): Nothing =
            throw IllegalArgumentException("Param $name must be $type")

        /**
         * Absent or null gives null. A present non-string is an error and is not coerced, so 42 is
         * rejected rather than read as "42".
         */
        fun optString(name: String): String? = opt(name)?.let { it as? String ?: typeError(name, "a string") }

        /**
         * An empty string is accepted as given. Only absence, null or a non-string value fails.
         */
        fun string(name: String): String = required(name) as? String ?: typeError(name, "a string")

        /**
         * Only JSON true or false is accepted. The string "true" or the number 1 throws, while
         * absence gives null so the caller can keep a model default.
         */
        fun optBoolean(name: String): Boolean? = opt(name)?.let { it as? Boolean ?: typeError(name, "a boolean") }

        /**
         * Same rule as optBoolean, except that absence is an error.
         */
        fun boolean(name: String): Boolean = required(name) as? Boolean ?: typeError(name, "a boolean")

        /**
         * Accepts any JSON number, so an integer 3 becomes 3.0. Numeric strings such as "3" are
         * rejected.
         */
        fun double(name: String): Double = (required(name) as? Number ?: typeError(name, "a number")).toDouble()

        /**
         * Reads a number and demands that it is integral, so 30 or 30.0 gives 30L while 2.5 fails.
         */
        fun long(name: String): Long {
            // The safe cast rejects strings and booleans with the same message as a fractional
            // value.
            val value = required(name) as? Number ?: typeError(name, "a whole number")
            // Round-trip check: 2.5 truncates to 2, and 2.0 differs from 2.5, so it fails. A value
            // beyond the Long range saturates on conversion, no longer equals the input and fails
            // in the same way.
            return value.toLong().takeIf { it.toDouble() == value.toDouble() } ?: typeError(name, "a whole number")
        }

        /**
         * Builds on long, so fractional input fails first with "a whole number" and only then is
         * the range checked.
         */
        fun int(name: String): Int {
            val value = long(name)
            // Narrowing wraps out-of-range values: 3000000000 becomes -1294967296, which no longer
            // equals the long, so it fails as not a 32-bit whole number.
            return value.toInt().takeIf { it.toLong() == value } ?: typeError(name, "a 32-bit whole number")
        }

        /**
         * An empty array gives an empty list. Every element must be a string, and order is kept.
         */
        fun stringList(name: String): List<String> {
            val array = required(name) as? JSONArray ?: typeError(name, "an array of strings")
            // Any non-string element fails the whole read, including a JSON null, which arrives as
            // JSONObject.NULL and fails the cast; ["a", 1] is therefore rejected.
            return List(array.length()) { index -> array.opt(index) as? String ?: typeError(name, "an array of strings") }
        }

        /**
         * The result holds plain Kotlin values (strings, booleans, numbers, nested maps and lists)
         * with nulls removed at every level, so {"a":1,"b":null} yields {a=1}.
         */
        fun map(name: String): Map<String, Any> = toMap(required(name) as? JSONObject ?: typeError(name, "an object"))

        /**
         * Absence or null gives null. A present value is delegated to map, which rejects a
         * non-object.
         */
        fun optMap(name: String): Map<String, Any>? = opt(name)?.let { map(name) }

        /**
         * Stricter than map: every value must be a string, and a null value throws instead of
         * being dropped. An empty object gives an empty map.
         */
        fun stringMap(name: String): Map<String, String> {
            val obj = required(name) as? JSONObject ?: typeError(name, "an object of strings")
            // associateWith fills the map in the order keys() yields them, and every key reaches
            // the lambda, so one bad value fails the read.
            return obj.keys().asSequence().associateWith { key ->
                obj.opt(key) as? String ?: typeError(name, "an object of strings")
            }
        }

        /**
         * Absence or null gives null. A present value must pass every stringMap check.
         */
        fun optStringMap(name: String): Map<String, String>? = opt(name)?.let { stringMap(name) }

        /** Nested objects and arrays become maps and lists; JSON nulls inside are left out. */
        private fun toMap(obj: JSONObject): Map<String, Any> = buildMap {
            // A key whose value converts to null is skipped rather than stored, which keeps the
            // map's non-null value type.
            for (key in obj.keys()) {
                // toValue recurses into nested objects and arrays before the put, so no org.json
                // type is left in the result.
                toValue(obj.opt(key))?.let { put(key, it) }
            }
        }

        /**
         * Strings, booleans and numbers pass through unchanged. Arrays become lists with null
         * elements removed, so positions shift: [1, null, 2] becomes [1, 2].
         */
        private fun toValue(value: Any?): Any? = when (value) {
            // Handles both a Kotlin null and JSONObject.NULL, which is what org.json stores for a
            // JSON null.
            null, JSONObject.NULL -> null
            is JSONObject -> toMap(value)
            is JSONArray -> List(value.length()) { value.opt(it) }.mapNotNull(::toValue)
            else -> value
        }
    }

    /**
     * Names of the only two top-level keys that parse reads.
     */
    private companion object {
        const val METHOD_KEY = "method"
        const val PARAMS_KEY = "params"
    }
}

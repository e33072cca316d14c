/*
 * Turns JSON-RPC strings from a plugin layer into calls on the AppsFlyer Android SDK and returns a
 * typed RpcResponse for each. A raw string goes through execute(String), which parses it with
 * requestParser and hands the request to execute(RpcRequest); that method matches the request type
 * to one private handler, which calls appsFlyerLib, CrossPromotionHelper or ShareInviteHelper.
 * Start, logEvent and invite-link generation can optionally block the calling thread until the SDK
 * callback fires or a timeout passes, and purchase validation always blocks this way; all of them
 * share awaitCallback. SDK events flow back the other way: the conversion, deep link and session
 * ready listeners kept in this handler's fields format each event with RpcEventFormatter and push
 * it through pluginNotifier. Order matters for conversion data, because init passes along whatever
 * conversion listener is held when it runs.
 */
package com.appsflyer.pluginbridge.handler

import android.app.Activity
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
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
import com.appsflyer.pluginbridge.model.RpcResponse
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
import com.appsflyer.pluginbridge.notifier.RpcEventFormatter
import com.appsflyer.pluginbridge.parser.JsonRpcRequestParser
import com.appsflyer.sdk_base.logger.LogTag
import com.appsflyer.share.AFAdRevenueData
import com.appsflyer.share.AFPurchaseDetails
import com.appsflyer.share.AFPurchaseType
import com.appsflyer.share.AFPushData
import com.appsflyer.share.AppsFlyerConsent
import com.appsflyer.share.AppsFlyerConversionListener
import com.appsflyer.share.AppsFlyerInAppPurchaseValidationCallback
import com.appsflyer.share.CrossPromotionHelper
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.MediationNetwork
import com.appsflyer.share.SessionReadyListener
import com.appsflyer.share.ShareInviteHelper
import com.appsflyer.share.attribution.AppsFlyerRequestListener
import com.appsflyer.share.deeplink.DeepLinkListener
import com.appsflyer.share.deeplink.DeepLinkResult
import com.appsflyer.share.platform_extension.Plugin
import com.appsflyer.share.platform_extension.PluginInfo

import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles registered AppsFlyer JSON-RPC methods by calling actual AppsFlyerLib APIs
 * and converting results into protocol response models.
 *
 * The handler delegates request parsing to [JsonRpcRequestParser] and event
 * formatting to [RpcEventFormatter].
 */
internal class AppsFlyerRpcHandler(
    private val contextProvider: () -> Context,
    private val pluginNotifier: (String) -> Unit,
    private val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance(),
    private val requestParser: JsonRpcRequestParser = JsonRpcRequestParser(),
) {
    /**
     * Stays null until registerConversionListener runs and goes back to null on unregister.
     * handleInit passes this field to the SDK as it stands at that moment, so the listener only
     * reaches init if it was registered first.
     */
    private var conversionListener: AppsFlyerConversionListener? = null
    /**
     * Holds the only deep link listener that may emit events. The listener compares itself to this
     * field by identity, so clearing or replacing the field silences earlier instances without
     * telling the SDK.
     */
    private var deepLinkListener: DeepLinkListener? = null
    /**
     * Kept so that repeated register calls hand the SDK the same instance instead of creating a
     * new one each time.
     */
    private var sessionReadyListener: SessionReadyListener? = null

    // ---------------------------------------------------------------------------
    //  Generic helpers (shared wait-and-respond pattern)
    // ---------------------------------------------------------------------------

    private fun <T> awaitCallback(
        timeoutMillis: Long,
        interruptedErrorMessage: String,
        timeoutErrorMessage: String,
        createCallback: (onComplete: (RpcResponse) -> Unit) -> T,
        executeWithCallback: (T) -> Unit,
    ): RpcResponse {
        // A count of one means the first completion releases the waiting thread. The once-only
        // guard in each callback factory keeps a second completion from overwriting the result.
        val latch = CountDownLatch(1)
        // The callback assigns this before counting down, so once the latch opens the wait always
        // returns the callback's result and not this initial value.
        var response: RpcResponse = RpcResponse.VoidSuccess
        // The completion lambda writes the result and then counts down. Because actions before
        // countDown happen-before a successful await returns, the waiting thread sees the written
        // response without any further synchronisation.
        val callback = createCallback { result ->
            response = result
            latch.countDown()
        }

        // The SDK call runs only after the latch exists. If the callback fires synchronously
        // inside this call, it has already counted down and await returns at once.
        executeWithCallback(callback)

        // await returns false when the timeout passes with the count still at one, and true as
        // soon as the callback counts down.
        val completed = try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
        } catch (_: InterruptedException) {
            // Restores the thread's interrupt flag that catching InterruptedException cleared, so
            // code further up the calling thread can still see that it was interrupted.
            Thread.currentThread().interrupt()
            return RpcResponse.Error(500, interruptedErrorMessage)
        }

        // On timeout the request fails with 500. A callback that arrives later still writes
        // response and counts down, but nothing reads the value any more.
        if (!completed) {
            return RpcResponse.Error(500, timeoutErrorMessage)
        }

        return response
    }

    /**
     * Adapts the SDK's success and error callbacks to a single completion. compareAndSet lets only
     * the first of onSuccess or onError call onComplete, even if the SDK calls both or calls one
     * twice.
     */
    private fun createRequestListener(onComplete: (RpcResponse) -> Unit): AppsFlyerRequestListener {
        val finished = AtomicBoolean(false)
        return object : AppsFlyerRequestListener {
            override fun onSuccess() {
                if (finished.compareAndSet(false, true)) {
                    onComplete(RpcResponse.VoidSuccess)
                }
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                if (finished.compareAndSet(false, true)) {
                    // The numeric errorCode is dropped; the plugin only receives status 500 with
                    // the SDK's description text.
                    onComplete(RpcResponse.Error(500, errorDesc))
                }
            }
        }
    }

    /**
     * Same once-only pattern for link generation. A null link from onResponse still counts as
     * success and is returned as Success(null).
     */
    private fun createGenerateInviteLinkCallback(onComplete: (RpcResponse) -> Unit): LinkGenerator.ResponseListener {
        val finished = AtomicBoolean(false)
        return object : LinkGenerator.ResponseListener {
            override fun onResponse(response: String?) {
                if (finished.compareAndSet(false, true)) {
                    onComplete(RpcResponse.Success(response))
                }
            }

            override fun onResponseError(error: String?) {
                if (finished.compareAndSet(false, true)) {
                    // Uses a fixed message when the SDK reports an error without text, so the
                    // response always carries a message.
                    onComplete(RpcResponse.Error(500, error ?: "Invite link generation failed"))
                }
            }
        }
    }

    /**
     * Same once-only pattern for purchase validation. The SDK's result map is returned unchanged
     * as the success payload.
     */
    private fun createPurchaseValidationCallback(onComplete: (RpcResponse) -> Unit): AppsFlyerInAppPurchaseValidationCallback {
        val finished = AtomicBoolean(false)
        return object : AppsFlyerInAppPurchaseValidationCallback {
            override fun onInAppPurchaseValidationFinished(result: Map<String, Any>) {
                if (finished.compareAndSet(false, true)) {
                    onComplete(RpcResponse.Success(result))
                }
            }

            override fun onInAppPurchaseValidationError(error: Map<String, Any>) {
                if (finished.compareAndSet(false, true)) {
                    // The error map is flattened to its toString() form, because the response's
                    // error carries only a string message.
                    onComplete(RpcResponse.Error(500, error.toString()))
                }
            }
        }
    }

    /**
     * Each string option is applied only when it is non-null and non-empty, so an empty string
     * leaves the generator's own value in place. userParams is applied whenever it is non-null,
     * including when it is empty.
     */
    private fun applyInviteLinkOptions(linkGenerator: LinkGenerator, request: GenerateInviteLinkRequest) {
        request.channel?.takeIf { it.isNotEmpty() }?.let(linkGenerator::setChannel)
        request.campaign?.takeIf { it.isNotEmpty() }?.let(linkGenerator::setCampaign)
        request.referrerName?.takeIf { it.isNotEmpty() }?.let(linkGenerator::setReferrerName)
        request.referrerImageUrl?.takeIf { it.isNotEmpty() }?.let(linkGenerator::setReferrerImageURL)
        request.customerId?.takeIf { it.isNotEmpty() }?.let(linkGenerator::setReferrerCustomerId)
        request.baseDeepLink?.takeIf { it.isNotEmpty() }?.let(linkGenerator::setBaseDeeplink)
        request.brandDomain?.takeIf { it.isNotEmpty() }?.let(linkGenerator::setBrandDomain)
        request.userParams?.let(linkGenerator::addParameters)
    }

    /**
     * Lowercases the input with Locale.ROOT and returns the first Plugin entry, in declaration
     * order, whose enum name, pluginName, or pluginName without a leading "android_" matches. For
     * an entry with pluginName "android_x", the inputs "X", "android_x" and "x" all match it; an
     * input that matches nothing returns null, and the caller turns that into a 422.
     */
    private fun resolvePlugin(pluginName: String): Plugin? {
        val normalizedName = pluginName.lowercase(Locale.ROOT)
        return Plugin.entries.firstOrNull { plugin ->
            plugin.name.lowercase(Locale.ROOT) == normalizedName ||
                plugin.pluginName.lowercase(Locale.ROOT) == normalizedName ||
                plugin.pluginName.removePrefix("android_").lowercase(Locale.ROOT) == normalizedName
        }
    }

    /**
     * Case-insensitive match against either the enum constant name or its value string. The first
     * matching entry wins, and null means the network is unknown.
     */
    private fun resolveMediationNetwork(mediationNetworkName: String): MediationNetwork? {
        val normalizedName = mediationNetworkName.lowercase(Locale.ROOT)
        return MediationNetwork.entries.firstOrNull { network ->
            network.name.lowercase(Locale.ROOT) == normalizedName ||
                network.value.lowercase(Locale.ROOT) == normalizedName
        }
    }

    /**
     * Matches the enum name or value while ignoring case. A third rule also strips underscores
     * from both sides, so for a value "a_b" the inputs "A_B", "a_b" and "ab" all resolve to the
     * same entry.
     */
    private fun resolvePurchaseType(purchaseTypeName: String): AFPurchaseType? {
        val normalizedName = purchaseTypeName.lowercase(Locale.ROOT)
        return AFPurchaseType.entries.firstOrNull { purchaseType ->
            purchaseType.name.lowercase(Locale.ROOT) == normalizedName ||
                purchaseType.value.lowercase(Locale.ROOT) == normalizedName ||
                purchaseType.value.replace("_", "").lowercase(Locale.ROOT) == normalizedName.replace("_", "")
        }
    }

    /**
     * Unlike the other resolvers, this one compares only against enum constant names, after
     * uppercasing the input. For example, "debug" becomes "DEBUG" and matches only if a constant
     * has exactly that name.
     */
    private fun resolveLogLevel(logLevelName: String): AFLogger.LogLevel? {
        val normalizedName = logLevelName.uppercase(Locale.ROOT)
        return AFLogger.LogLevel.entries.firstOrNull { it.name == normalizedName }
    }

    /**
     * Always includes status as the enum name. The error name and the deep link's clickEvent,
     * rendered as a string, are added only when present, so the plugin sees missing keys rather
     * than null values.
     */
    private fun buildDeepLinkResultMap(result: DeepLinkResult): Map<String, Any> {
        val deepLinkData = mutableMapOf<String, Any>(
            "status" to result.status.name,
        )
        result.error?.let { deepLinkData["error"] = it.name }
        result.deepLink?.let { deepLinkData["deepLink"] = it.clickEvent.toString() }
        return deepLinkData
    }

    /**
     * Forwards successful conversion data to the plugin unchanged. A failure message is wrapped in
     * a single-entry map under ERROR_KEY so both events carry a map payload.
     */
    private fun createConversionListener(): AppsFlyerConversionListener {
        return object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: Map<String, Any?>) {
                notifyPlugin("onConversionDataSuccess", conversionData)
            }

            override fun onConversionDataFail(errorMessage: String) {
                notifyPlugin("onConversionDataFail", mapOf(ERROR_KEY to errorMessage))
            }
        }
    }

    /**
     * The identity check against the deepLinkListener field makes this instance stop emitting once
     * unsubscribe clears the field or another instance replaces it, even though the SDK may still
     * call it.
     */
    private fun createDeepLinkListener(): DeepLinkListener = object : DeepLinkListener {
        override fun onDeepLinking(result: DeepLinkResult) {
            if (deepLinkListener === this) {
                notifyPlugin(DEEP_LINK_EVENT_NAME, buildDeepLinkResultMap(result))
            }
        }
    }

    /**
     * The session ready event carries no data, so the payload is formatted with null.
     */
    private fun createSessionReadyListener(): SessionReadyListener = SessionReadyListener {
        notifyPlugin(SESSION_READY_EVENT_NAME, null)
    }

    /**
     * Catches every Throwable so that a formatting or notifier failure is logged instead of being
     * thrown back into the SDK callback that triggered the event.
     */
    private fun notifyPlugin(eventName: String, data: Any?) {
        try {
            logDebug("RPC event emitted: $eventName")
            val payload = RpcEventFormatter.formatEvent(eventName, data)
            pluginNotifier(payload)
        } catch (throwable: Throwable) {
            AFLogger.e(LogTag.PLUGIN_BRIDGE, "Failed to notify plugin", throwable, true, true, false, false)
        }
    }

    private fun logDebug(message: String) {
        AFLogger.d(LogTag.PLUGIN_BRIDGE, message)
    }

    /**
     * Passes the conversion listener as it is right now, which is null unless
     * registerConversionListener ran earlier. The context comes fresh from contextProvider rather
     * than from the cached application context.
     */
    private fun handleInit(request: InitRequest): RpcResponse {
        appsFlyerLib.init(request.devKey, conversionListener, contextProvider())
        return RpcResponse.VoidSuccess
    }

    /**
     * Without awaitResponse the SDK is started fire-and-forget and the request succeeds at once.
     * With it, the calling thread blocks for up to START_TIMEOUT_MILLIS waiting for the request
     * listener.
     */
    private fun handleStart(request: StartRequest): RpcResponse {
        if (!request.awaitResponse) {
            appsFlyerLib.start()
            return RpcResponse.VoidSuccess
        }

        return awaitCallback(
            timeoutMillis = START_TIMEOUT_MILLIS,
            interruptedErrorMessage = "Interrupted while waiting for start callback",
            timeoutErrorMessage = "Timed out waiting for start callback",
            createCallback = ::createRequestListener,
        ) { callback ->
            appsFlyerLib.start(callback)
        }
    }

    /**
     * Reads contextProvider directly, because the cached appContext is an application context and
     * can never be an Activity. Any other context type yields 422 without calling the SDK.
     */
    private fun handleCollectDataFromLauncherActivity(): RpcResponse {
        val activity = contextProvider() as? Activity ?: return RpcResponse.Error(
            statusCode = 422,
            message = "collectDataFromLauncherActivity requires an Activity context",
        )
        appsFlyerLib.collectDataFromLauncherActivity(activity)
        return RpcResponse.VoidSuccess
    }

    /**
     * Mirrors handleStart. Without awaitResponse the event is sent and the request succeeds
     * immediately; with it, the thread waits up to LOG_EVENT_TIMEOUT_MILLIS and returns the SDK's
     * success or error.
     */
    private fun handleLogEvent(request: LogEventRequest): RpcResponse {
        if (!request.awaitResponse) {
            appsFlyerLib.logEvent(
                appContext,
                request.eventName,
                request.eventValues,
            )
            return RpcResponse.VoidSuccess
        }

        return awaitCallback(
            timeoutMillis = LOG_EVENT_TIMEOUT_MILLIS,
            interruptedErrorMessage = "Interrupted while waiting for logEvent callback",
            timeoutErrorMessage = "Timed out waiting for logEvent callback",
            createCallback = ::createRequestListener,
        ) { callback ->
            appsFlyerLib.logEvent(
                appContext,
                request.eventName,
                request.eventValues,
                callback,
            )
        }
    }

    private fun handleSetDebugLog(request: SetDebugLogRequest): RpcResponse {
        appsFlyerLib.setDebugLog(request.shouldEnable)
        return RpcResponse.VoidSuccess
    }

    /**
     * Reuses an existing listener if there is one, so registering twice hands the SDK the same
     * object. The field is set before the call, which is why the non-null assertion holds.
     */
    private fun handleRegisterConversionListener(): RpcResponse {
        conversionListener = conversionListener ?: createConversionListener()
        appsFlyerLib.registerConversionListener(conversionListener!!)
        return RpcResponse.VoidSuccess
    }

    /**
     * Clears the field after unregistering, so a later register builds a new listener and a later
     * init passes null.
     */
    private fun handleUnregisterConversionListener(): RpcResponse {
        appsFlyerLib.unregisterConversionListener()
        conversionListener = null
        return RpcResponse.VoidSuccess
    }

    /**
     * Reuses an existing listener, the same way conversion listener registration does.
     */
    private fun handleRegisterSessionReadyListener(): RpcResponse {
        sessionReadyListener = sessionReadyListener ?: createSessionReadyListener()
        appsFlyerLib.registerSessionReadyListener(sessionReadyListener!!)
        return RpcResponse.VoidSuccess
    }

    /**
     * Clears the field after unregistering, so the next register builds a new listener.
     */
    private fun handleUnregisterSessionReadyListener(): RpcResponse {
        appsFlyerLib.unregisterSessionReadyListener()
        sessionReadyListener = null
        return RpcResponse.VoidSuccess
    }

    private fun handleIsSessionReady(): RpcResponse = RpcResponse.Success(appsFlyerLib.isSessionReady)

    /**
     * An unrecognised plugin name is rejected with 422 before setPluginInfo is called. The error
     * lists the accepted pluginName values.
     */
    private fun handleSetPluginInfo(request: SetPluginInfoRequest): RpcResponse {
        val plugin = resolvePlugin(request.plugin)
            ?: return RpcResponse.Error(
                statusCode = 422,
                message = "Unknown plugin: ${request.plugin}. Valid values: ${Plugin.entries.map { it.pluginName }}",
            )
        appsFlyerLib.setPluginInfo(PluginInfo(plugin, request.pluginVersion))
        return RpcResponse.VoidSuccess
    }

    private fun handleSetCustomerUserId(request: SetCustomerUserIdRequest): RpcResponse {
        appsFlyerLib.setCustomerUserId(request.customerId)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetCurrencyCode(request: SetCurrencyCodeRequest): RpcResponse {
        appsFlyerLib.setCurrencyCode(request.currencyCode)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetAdditionalData(request: SetAdditionalDataRequest): RpcResponse {
        appsFlyerLib.setAdditionalData(request.customData)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetAppInviteOneLink(request: SetAppInviteOneLinkRequest): RpcResponse {
        appsFlyerLib.setAppInviteOneLink(request.oneLinkId)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetMinTimeBetweenSessions(request: SetMinTimeBetweenSessionsRequest): RpcResponse {
        appsFlyerLib.setMinTimeBetweenSessions(request.seconds)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetHost(request: SetHostRequest): RpcResponse {
        appsFlyerLib.setHost(request.hostPrefixName, request.hostName)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetOutOfStore(request: SetOutOfStoreRequest): RpcResponse {
        appsFlyerLib.setOutOfStore(request.sourceName)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetUserEmail(request: SetUserEmailRequest): RpcResponse {
        appsFlyerLib.setUserEmail(request.email)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetUserPhone(request: SetUserPhoneRequest): RpcResponse {
        appsFlyerLib.setUserPhone(request.countryCode, request.phoneNumber)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetUserFirstName(request: SetUserFirstNameRequest): RpcResponse {
        appsFlyerLib.setUserFirstName(request.firstName)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetUserLastName(request: SetUserLastNameRequest): RpcResponse {
        appsFlyerLib.setUserLastName(request.lastName)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetUserFbLoginId(request: SetUserFbLoginIdRequest): RpcResponse {
        appsFlyerLib.setUserFbLoginId(request.fbLoginId)
        return RpcResponse.VoidSuccess
    }

    private fun handleClearUserPii(): RpcResponse {
        appsFlyerLib.clearUserPii()
        return RpcResponse.VoidSuccess
    }

    private fun handleSetPartnerData(request: SetPartnerDataRequest): RpcResponse {
        appsFlyerLib.setPartnerData(request.partnerId, request.data)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetSharingFilterForPartners(request: SetSharingFilterForPartnersRequest): RpcResponse {
        // Spreads the list into the SDK's vararg parameter. An empty list calls it with no
        // partners at all.
        appsFlyerLib.setSharingFilterForPartners(*request.partners.toTypedArray())
        return RpcResponse.VoidSuccess
    }

    private fun handleSetPreinstallAttribution(request: SetPreinstallAttributionRequest): RpcResponse {
        appsFlyerLib.setPreinstallAttribution(request.mediaSource, request.campaign, request.siteId)
        return RpcResponse.VoidSuccess
    }

    /**
     * Builds the consent object from the four request flags, passed in the constructor's
     * positional order.
     */
    private fun handleSetConsentData(request: SetConsentDataRequest): RpcResponse {
        appsFlyerLib.setConsentData(
            AppsFlyerConsent(
                request.isUserSubjectToGDPR,
                request.hasConsentForDataUsage,
                request.hasConsentForAdsPersonalization,
                request.hasConsentForAdStorage,
            ),
        )
        return RpcResponse.VoidSuccess
    }

    /**
     * An unknown level returns 422 and lists the constant names that resolveLogLevel accepts.
     */
    private fun handleSetLogLevel(request: SetLogLevelRequest): RpcResponse {
        val logLevel = resolveLogLevel(request.logLevel)
            ?: return RpcResponse.Error(
                statusCode = 422,
                message = "Unknown logLevel: ${request.logLevel}. Valid values: ${AFLogger.LogLevel.entries.map { it.name }}",
            )
        appsFlyerLib.setLogLevel(logLevel)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetIsUpdate(request: SetIsUpdateRequest): RpcResponse {
        appsFlyerLib.setIsUpdate(request.isUpdate)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetAppId(request: SetAppIdRequest): RpcResponse {
        appsFlyerLib.setAppId(request.appId)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetInstallId(request: SetInstallIdRequest): RpcResponse {
        appsFlyerLib.setInstallId(request.installId)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetImeiData(request: SetImeiDataRequest): RpcResponse {
        appsFlyerLib.setImeiData(request.imei)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetOaidData(request: SetOaidDataRequest): RpcResponse {
        appsFlyerLib.setOaidData(request.oaid)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetAndroidIdData(request: SetAndroidIdDataRequest): RpcResponse {
        // The SDK marks this setter as deprecated, and the warning is suppressed here only.
        @Suppress("DEPRECATION")
        appsFlyerLib.setAndroidIdData(request.androidId)
        return RpcResponse.VoidSuccess
    }

    private fun handleAnonymizeUser(request: AnonymizeUserRequest): RpcResponse {
        appsFlyerLib.anonymizeUser(request.shouldAnonymize)
        return RpcResponse.VoidSuccess
    }

    /**
     * Getters that need a context use the cached application context. Each one returns the SDK's
     * value as a Success payload, null included.
     */
    private fun handleGetAppsFlyerUID(): RpcResponse = RpcResponse.Success(appsFlyerLib.getAppsFlyerUID(appContext))

    private fun handleGetSdkVersion(): RpcResponse = RpcResponse.Success(appsFlyerLib.sdkVersion)

    private fun handleGetHostName(): RpcResponse = RpcResponse.Success(appsFlyerLib.hostName)

    private fun handleGetHostPrefix(): RpcResponse = RpcResponse.Success(appsFlyerLib.hostPrefix)

    private fun handleGetOutOfStore(): RpcResponse = RpcResponse.Success(appsFlyerLib.getOutOfStore(appContext))

    private fun handleGetAttributionId(): RpcResponse = RpcResponse.Success(appsFlyerLib.getAttributionId(appContext))

    private fun handleIsStopped(): RpcResponse = RpcResponse.Success(appsFlyerLib.isStopped)

    private fun handleIsPreInstalledApp(): RpcResponse = RpcResponse.Success(appsFlyerLib.isPreInstalledApp(appContext))

    private fun handleSetCollectAndroidID(request: SetCollectAndroidIDRequest): RpcResponse {
        appsFlyerLib.setCollectAndroidID(request.isCollect)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetDisableAdvertisingIdentifiers(request: SetDisableAdvertisingIdentifiersRequest): RpcResponse {
        appsFlyerLib.setDisableAdvertisingIdentifiers(request.isDisable)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetDisableNetworkData(request: SetDisableNetworkDataRequest): RpcResponse {
        appsFlyerLib.setDisableNetworkData(request.isDisable)
        return RpcResponse.VoidSuccess
    }

    private fun handleEnableTCFDataCollection(request: EnableTCFDataCollectionRequest): RpcResponse {
        appsFlyerLib.enableTCFDataCollection(request.shouldCollect)
        return RpcResponse.VoidSuccess
    }

    private fun handleDisableAppSetId(): RpcResponse {
        appsFlyerLib.disableAppSetId()
        return RpcResponse.VoidSuccess
    }

    /**
     * Reuses the current listener if there is one. After an unsubscribe the field is null, so a
     * new instance is created and subscribed.
     */
    private fun handleSubscribeForDeepLink(): RpcResponse {
        deepLinkListener = deepLinkListener ?: createDeepLinkListener()
        appsFlyerLib.subscribeForDeepLink(deepLinkListener!!)
        return RpcResponse.VoidSuccess
    }

    /**
     * Only the held reference is cleared, which stops the old listener from emitting events. The
     * next subscribe creates a new listener instance.
     */
    private fun handleUnsubscribeForDeepLink(): RpcResponse {
        deepLinkListener = null
        return RpcResponse.VoidSuccess
    }

    private fun handlePerformDeepLinking(request: PerformDeepLinkingRequest): RpcResponse {
        appsFlyerLib.performDeepLinking(request.url, request.shouldTriggerSession)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetDeepLinkTimeout(request: SetDeepLinkTimeoutRequest): RpcResponse {
        appsFlyerLib.setDeepLinkTimeout(request.timeout)
        return RpcResponse.VoidSuccess
    }

    private fun handleSetResolveDeepLinkURLs(request: SetResolveDeepLinkURLsRequest): RpcResponse {
        // Spreads the list into varargs, the same way the other list-valued setters below do.
        appsFlyerLib.setResolveDeepLinkURLs(*request.urls.toTypedArray())
        return RpcResponse.VoidSuccess
    }

    private fun handleSetOneLinkCustomDomain(request: SetOneLinkCustomDomainRequest): RpcResponse {
        appsFlyerLib.setOneLinkCustomDomain(*request.domains.toTypedArray())
        return RpcResponse.VoidSuccess
    }

    private fun handleAppendParametersToDeepLinkingURL(request: AppendParametersToDeepLinkingURLRequest): RpcResponse {
        appsFlyerLib.appendParametersToDeepLinkingURL(request.contains, request.parameters)
        return RpcResponse.VoidSuccess
    }

    private fun handleAddPushNotificationDeepLinkPath(request: AddPushNotificationDeepLinkPathRequest): RpcResponse {
        appsFlyerLib.addPushNotificationDeepLinkPath(*request.deepLinkPath.toTypedArray())
        return RpcResponse.VoidSuccess
    }

    private fun handleEnableFacebookDeferredApplinks(request: EnableFacebookDeferredApplinksRequest): RpcResponse {
        appsFlyerLib.enableFacebookDeferredApplinks(request.isEnabled)
        return RpcResponse.VoidSuccess
    }

    /**
     * CrossPromotionHelper is called statically with the application context; appsFlyerLib is not
     * involved.
     */
    private fun handleLogCrossPromoteImpression(request: LogCrossPromoteImpressionRequest): RpcResponse {
        CrossPromotionHelper.logCrossPromoteImpression(
            appContext,
            request.appId,
            request.campaign,
            request.userParams,
        )
        return RpcResponse.VoidSuccess
    }

    private fun handleLogAndOpenStore(request: LogAndOpenStoreRequest): RpcResponse {
        CrossPromotionHelper.logAndOpenStore(
            appContext,
            request.promotedAppId,
            request.campaign,
            request.userParams,
        )
        return RpcResponse.VoidSuccess
    }

    /**
     * Logging an invite goes through ShareInviteHelper with the application context, not through
     * appsFlyerLib.
     */
    private fun handleLogInvite(request: LogInviteRequest): RpcResponse {
        ShareInviteHelper.logInvite(appContext, request.channel, request.eventParameters)
        return RpcResponse.VoidSuccess
    }

    /**
     * The generator is created and configured once, before the branch, so both the synchronous and
     * the callback path use the same options.
     */
    private fun handleGenerateInviteLink(request: GenerateInviteLinkRequest): RpcResponse {
        val linkGenerator = ShareInviteHelper.generateInviteUrl(appContext).apply {
            applyInviteLinkOptions(this, request)
        }

        if (!request.awaitResponse) {
            // The synchronous path returns whatever generateLink() returns, with no callback and
            // no timeout.
            return RpcResponse.Success(linkGenerator.generateLink())
        }

        // The callback path waits up to GENERATE_INVITE_LINK_TIMEOUT_MILLIS, which is twice the
        // other waits.
        return awaitCallback(
            timeoutMillis = GENERATE_INVITE_LINK_TIMEOUT_MILLIS,
            interruptedErrorMessage = "Interrupted while waiting for generateInviteLink callback",
            timeoutErrorMessage = "Timed out waiting for generateInviteLink callback",
            createCallback = ::createGenerateInviteLinkCallback,
        ) { callback ->
            linkGenerator.generateLink(appContext, callback)
        }
    }

    /**
     * An unknown network returns 422 before any revenue data is built or sent.
     */
    private fun handleLogAdRevenue(request: LogAdRevenueRequest): RpcResponse {
        val mediationNetwork = resolveMediationNetwork(request.mediationNetwork)
            ?: return RpcResponse.Error(
                statusCode = 422,
                message = "Unknown mediationNetwork: ${request.mediationNetwork}. Valid values: ${MediationNetwork.entries.map { it.value }}",
            )

        val adRevenueData = AFAdRevenueData(
            request.monetizationNetwork,
            mediationNetwork,
            request.currencyIso4217Code,
            request.revenue,
        )
        appsFlyerLib.logAdRevenue(adRevenueData, request.additionalParameters)
        return RpcResponse.VoidSuccess
    }

    private fun handleLogLocation(request: LogLocationRequest): RpcResponse {
        appsFlyerLib.logLocation(appContext, request.latitude, request.longitude)
        return RpcResponse.VoidSuccess
    }

    private fun handleLogSession(): RpcResponse {
        appsFlyerLib.logSession(appContext)
        return RpcResponse.VoidSuccess
    }

    /**
     * Purchase validation has no fire-and-forget option: an unknown purchase type returns 422, and
     * otherwise the thread always waits up to PURCHASE_VALIDATION_TIMEOUT_MILLIS for the
     * validation result.
     */
    private fun handleValidateAndLogInAppPurchase(request: ValidateAndLogInAppPurchaseRequest): RpcResponse {
        val purchaseType = resolvePurchaseType(request.purchaseType)
            ?: return RpcResponse.Error(
                statusCode = 422,
                message = "Unknown purchaseType: ${request.purchaseType}. Valid values: ${AFPurchaseType.entries.map { it.value }}",
            )

        val purchaseDetails = AFPurchaseDetails(
            purchaseType,
            request.purchaseToken,
            request.productId,
        )

        return awaitCallback(
            timeoutMillis = PURCHASE_VALIDATION_TIMEOUT_MILLIS,
            interruptedErrorMessage = "Interrupted while waiting for purchase validation callback",
            timeoutErrorMessage = "Timed out waiting for purchase validation callback",
            createCallback = ::createPurchaseValidationCallback,
        ) { callback ->
            appsFlyerLib.validateAndLogInAppPurchase(
                purchaseDetails,
                request.additionalParameters,
                callback,
            )
        }
    }

    /**
     * Builds the push data object from the request fields in the constructor's positional order
     * and hands it to the SDK in one call.
     */
    private fun handleSendPushNotificationData(request: SendPushNotificationDataRequest): RpcResponse {
        val pushData = AFPushData(
            request.campaign,
            request.pid,
            request.isRetargeting,
            request.additionalParameters,
        )
        appsFlyerLib.sendPushNotificationData(pushData)
        return RpcResponse.VoidSuccess
    }

    private fun handleUpdateServerUninstallToken(request: UpdateServerUninstallTokenRequest): RpcResponse {
        appsFlyerLib.updateServerUninstallToken(appContext, request.token)
        return RpcResponse.VoidSuccess
    }

    /**
     * Passes the request's flag straight to the SDK's stop call, together with the application
     * context.
     */
    private fun handleStop(request: StopRequest): RpcResponse {
        appsFlyerLib.stop(request.shouldStop, appContext)
        return RpcResponse.VoidSuccess
    }

    private fun handleOnPause(): RpcResponse {
        appsFlyerLib.onPause(appContext)
        return RpcResponse.VoidSuccess
    }

    /**
     * Executes a parsed JSON-RPC [request] and returns a typed [RpcResponse].
     *
     * Dispatches to the appropriate handler method based on the request type.
     * Invalid parameters return `422`; other handler exceptions return `500`.
     *
     * @param request the parsed RPC request to execute
     * @return a [RpcResponse] containing the outcome of the operation
     */
    fun execute(request: RpcRequest): RpcResponse {
        // Every request is logged by method name on entry and by response class on exit.
        logDebug("RPC execute: ${request.methodName}")

        val response = try {
            // There is no else branch, so the compiler requires every RpcRequest subtype to be
            // covered, and a new request type needs a branch here. Requests with no parameters are
            // matched as objects by equality; those with parameters are matched by type.
            when (request) {
                CollectDataFromLauncherActivityRequest -> handleCollectDataFromLauncherActivity()
                DisableAppSetIdRequest -> handleDisableAppSetId()
                ClearUserPiiRequest -> handleClearUserPii()
                RegisterConversionListenerRequest -> handleRegisterConversionListener()
                UnregisterConversionListenerRequest -> handleUnregisterConversionListener()
                RegisterSessionReadyListenerRequest -> handleRegisterSessionReadyListener()
                UnregisterSessionReadyListenerRequest -> handleUnregisterSessionReadyListener()
                IsSessionReadyRequest -> handleIsSessionReady()
                GetAppsFlyerUIDRequest -> handleGetAppsFlyerUID()
                GetSdkVersionRequest -> handleGetSdkVersion()
                GetHostNameRequest -> handleGetHostName()
                GetHostPrefixRequest -> handleGetHostPrefix()
                GetOutOfStoreRequest -> handleGetOutOfStore()
                GetAttributionIdRequest -> handleGetAttributionId()
                IsStoppedRequest -> handleIsStopped()
                IsPreInstalledAppRequest -> handleIsPreInstalledApp()
                SubscribeForDeepLinkRequest -> handleSubscribeForDeepLink()
                UnsubscribeForDeepLinkRequest -> handleUnsubscribeForDeepLink()
                LogSessionRequest -> handleLogSession()
                is InitRequest -> handleInit(request)
                is StartRequest -> handleStart(request)
                is LogEventRequest -> handleLogEvent(request)
                is SetPluginInfoRequest -> handleSetPluginInfo(request)
                is SetCustomerUserIdRequest -> handleSetCustomerUserId(request)
                is SetCurrencyCodeRequest -> handleSetCurrencyCode(request)
                is SetAdditionalDataRequest -> handleSetAdditionalData(request)
                is SetAppInviteOneLinkRequest -> handleSetAppInviteOneLink(request)
                is SetMinTimeBetweenSessionsRequest -> handleSetMinTimeBetweenSessions(request)
                is SetHostRequest -> handleSetHost(request)
                is SetOutOfStoreRequest -> handleSetOutOfStore(request)
                is SetUserEmailRequest -> handleSetUserEmail(request)
                is SetUserPhoneRequest -> handleSetUserPhone(request)
                is SetUserFirstNameRequest -> handleSetUserFirstName(request)
                is SetUserLastNameRequest -> handleSetUserLastName(request)
                is SetUserFbLoginIdRequest -> handleSetUserFbLoginId(request)
                is SetPartnerDataRequest -> handleSetPartnerData(request)
                is SetSharingFilterForPartnersRequest -> handleSetSharingFilterForPartners(request)
                is SetPreinstallAttributionRequest -> handleSetPreinstallAttribution(request)
                is SetConsentDataRequest -> handleSetConsentData(request)
                is SetDebugLogRequest -> handleSetDebugLog(request)
                is SetLogLevelRequest -> handleSetLogLevel(request)
                is SetIsUpdateRequest -> handleSetIsUpdate(request)
                is SetAppIdRequest -> handleSetAppId(request)
                is SetInstallIdRequest -> handleSetInstallId(request)
                is SetImeiDataRequest -> handleSetImeiData(request)
                is SetOaidDataRequest -> handleSetOaidData(request)
                is SetAndroidIdDataRequest -> handleSetAndroidIdData(request)
                is AnonymizeUserRequest -> handleAnonymizeUser(request)
                is SetCollectAndroidIDRequest -> handleSetCollectAndroidID(request)
                is SetDisableAdvertisingIdentifiersRequest -> handleSetDisableAdvertisingIdentifiers(request)
                is SetDisableNetworkDataRequest -> handleSetDisableNetworkData(request)
                is EnableTCFDataCollectionRequest -> handleEnableTCFDataCollection(request)
                is PerformDeepLinkingRequest -> handlePerformDeepLinking(request)
                is SetDeepLinkTimeoutRequest -> handleSetDeepLinkTimeout(request)
                is SetResolveDeepLinkURLsRequest -> handleSetResolveDeepLinkURLs(request)
                is SetOneLinkCustomDomainRequest -> handleSetOneLinkCustomDomain(request)
                is AppendParametersToDeepLinkingURLRequest -> handleAppendParametersToDeepLinkingURL(request)
                is AddPushNotificationDeepLinkPathRequest -> handleAddPushNotificationDeepLinkPath(request)
                is EnableFacebookDeferredApplinksRequest -> handleEnableFacebookDeferredApplinks(request)
                is LogCrossPromoteImpressionRequest -> handleLogCrossPromoteImpression(request)
                is LogAndOpenStoreRequest -> handleLogAndOpenStore(request)
                is LogInviteRequest -> handleLogInvite(request)
                is GenerateInviteLinkRequest -> handleGenerateInviteLink(request)
                is LogAdRevenueRequest -> handleLogAdRevenue(request)
                is LogLocationRequest -> handleLogLocation(request)
                is ValidateAndLogInAppPurchaseRequest -> handleValidateAndLogInAppPurchase(request)
                is SendPushNotificationDataRequest -> handleSendPushNotificationData(request)
                is UpdateServerUninstallTokenRequest -> handleUpdateServerUninstallToken(request)
                is StopRequest -> handleStop(request)
                OnPauseRequest -> handleOnPause()
            }
        } catch (error: IllegalArgumentException) {
            logDebug("RPC execution error: ${error.message}")
            RpcResponse.Error(statusCode = 422, message = error.message ?: "Invalid parameters")
        } catch (error: Throwable) {
            logDebug("RPC execution error: ${error.message}")
            RpcResponse.Error(statusCode = 500, message = error.message ?: "Unknown error")
        }

        // Logs only the response class name, so payloads and error text stay out of this log line.
        logDebug("RPC response: ${response::class.java.simpleName}")
        return response
    }

    /**
     * Parses a raw JSON-RPC [jsonString] and executes the resulting request.
     *
     * It combines parsing (via [JsonRpcRequestParser]) and execution (via [execute]),
     * translating parsing failures into the appropriate protocol error codes.
     *
     * @param jsonString the raw JSON-RPC string to process
     * @return a [RpcResponse] containing the outcome
     */
    fun execute(jsonString: String): RpcResponse {
        // execute(RpcRequest) already turns its own exceptions into responses, so the exceptions
        // caught here come from parsing. An unknown method gives 404, bad parameters 422, and
        // anything else 500.
        return try {
            val request = requestParser.parse(jsonString)
            execute(request)
        } catch (error: MethodNotFoundException) {
            logDebug("RPC parse error: ${error.message}")
            RpcResponse.Error(statusCode = 404, message = error.message ?: "Unknown method")
        } catch (error: IllegalArgumentException) {
            logDebug("RPC parse error: ${error.message}")
            RpcResponse.Error(statusCode = 422, message = error.message ?: "Invalid parameters")
        } catch (error: Throwable) {
            logDebug("RPC parse error: ${error.message}")
            RpcResponse.Error(statusCode = 500, message = error.message ?: "Unknown error")
        }
    }

    /**
     * Lets tests reach the SDK instance this handler was built with, including a replacement
     * passed in through the constructor.
     */
    @VisibleForTesting
    internal fun getAppsFlyerLib(): AppsFlyerLib = appsFlyerLib

    /**
     * Declared lazy, so contextProvider is called only when a handler first needs appContext. The
     * resulting application context is then cached for the handler's lifetime. Kotlin's default
     * lazy is synchronised, so concurrent first uses still compute it once.
     */
    private val appContext: Context by lazy { contextProvider().applicationContext }

    /**
     * Every timeout below is how long awaitCallback blocks the calling thread before returning a
     * 500 timeout error. The event names and the error key are the strings the plugin receives
     * through RpcEventFormatter.
     */
    private companion object {
        /**
         * Timeout in milliseconds for waiting on the AppsFlyer SDK start callback.
         *
         * Used by [awaitCallback] during [handleStart] when `awaitResponse` is `true`.
         */
        private const val START_TIMEOUT_MILLIS = 5000L

        /**
         * Timeout in milliseconds for waiting on the AppsFlyer SDK log-event callback.
         *
         * Used by [awaitCallback] during [handleLogEvent] when `awaitResponse` is `true`.
         */
        private const val LOG_EVENT_TIMEOUT_MILLIS = 5000L

        /**
         * Timeout in milliseconds for waiting on the invite link generation callback.
         */
        private const val GENERATE_INVITE_LINK_TIMEOUT_MILLIS = 10000L

        /**
         * Timeout in milliseconds for waiting on the in-app purchase validation callback.
         *
         * Used by [handleValidateAndLogInAppPurchase].
         */
        private const val PURCHASE_VALIDATION_TIMEOUT_MILLIS = 5000L

        /** RPC event name emitted to the plugin when the SDK session becomes ready. */
        private const val SESSION_READY_EVENT_NAME = "onSessionReady"

        /** RPC event name emitted to the plugin when a deep link is received. */
        private const val DEEP_LINK_EVENT_NAME = "onDeepLinking"

        /** Map key used for error details in failure-based RPC events. */
        private const val ERROR_KEY = "error"
    }
}

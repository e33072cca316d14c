/*
 * Exposes the mediation SDK to Unity as static JVM methods that translate between DTOs and SDK
 * types. Setters, clears, the debugging suite and startup are posted to the main-thread executor
 * and return at once, so the caller never sees their outcome or exceptions. Reads of consent and
 * user properties instead block the caller until Dispatchers.Main has built the DTO. Startup wraps
 * the Unity callback so the init result is delivered through the background executor.
 */
package com.weldedor.android.xmediator.unityproxy

import android.app.Activity
import android.content.Context
import com.drabenex.android.xmediator.unityproxy.dto.ConsentInformationDto
import com.drabenex.android.xmediator.unityproxy.dto.InAppPurchaseSummaryDto
import com.drabenex.android.xmediator.unityproxy.dto.InitSettingsDto
import com.drabenex.android.xmediator.unityproxy.dto.UserPropertiesDto
import com.drabenex.android.xmediator.unityproxy.dto.toInitResultDto
import com.drabenex.android.xmediator.unityproxy.initialize.UnityInitCallback
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.api.XMediatorAds
import java.util.Date
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import unnamed.MainThreadExecutor
import unnamed.SingleThreadExecutor

@Suppress("TooManyFunctions")
object XMediatorAdsProxy {

    private val mainContext: CoroutineContext = Dispatchers.Main
    /**
     * Used only to deliver the init result to Unity, so that delivery runs off the main executor.
     */
    private var backgroundThreadExecutor: Executor = SingleThreadExecutor
    private var mainThreadExecutor: Executor = MainThreadExecutor()

    @JvmStatic
    fun clearCustomProperties() {
        runOnUiThread { XMediatorAds.UserProperties.clearCustomProperties() }
    }

    @JvmStatic
    fun clearUserProperties() {
        runOnUiThread { XMediatorAds.UserProperties.clear() }
    }

    @JvmStatic
    fun getConsentInformation(): ConsentInformationDto {
        // The calling thread waits until the main dispatcher has run the conversion, so the
        // returned DTO reflects the SDK state at that moment.
        return runBlockingMainThread { ConsentInformationDto.from(XMediatorAds.consentInformation) }
    }

    @JvmStatic
    fun getUserProperties(): UserPropertiesDto {
        return runBlockingMainThread { UserPropertiesDto.from(XMediatorAds.UserProperties.get()) }
    }

    @JvmStatic
    fun isInitialized(): Boolean {
        // Unlike the other calls, this one reads the SDK directly on the caller's thread, without
        // going through either executor.
        return XMediatorAds.isInitialized()
    }

    @JvmStatic
    fun openDebuggerSuite(context: Context) {
        runOnUiThread { XMediatorAds.openDebuggingSuite(context) }
    }

    @JvmStatic
    fun removeCustomProperty(key: String) {
        runOnUiThread { XMediatorAds.UserProperties.removeCustomProperty(key) }
    }

    @JvmStatic
    fun setConsentInformation(consentInformation: ConsentInformationDto) {
        runOnUiThread { XMediatorAds.setConsentInformation(consentInformation.toConsentInformation()) }
    }

    @JvmStatic
    fun setCustomPropertyBoolean(key: String, value: Boolean) {
        runOnUiThread { XMediatorAds.UserProperties.setCustomProperty(key, value) }
    }

    @JvmStatic
    fun setCustomPropertyDouble(key: String, value: Double) {
        runOnUiThread { XMediatorAds.UserProperties.setCustomProperty(key, value) }
    }

    @JvmStatic
    fun setCustomPropertyInt(key: String, value: Int) {
        runOnUiThread { XMediatorAds.UserProperties.setCustomProperty(key, value) }
    }

    @JvmStatic
    fun setCustomPropertyLong(key: String, value: Long) {
        runOnUiThread { XMediatorAds.UserProperties.setCustomProperty(key, value) }
    }

    @JvmStatic
    fun setCustomPropertyString(key: String, value: String) {
        runOnUiThread { XMediatorAds.UserProperties.setCustomProperty(key, value) }
    }

    @JvmStatic
    fun setCustomPropertyStringSet(key: String, value: Array<String>) {
        // Converting to a set drops repeated entries, e.g. ["a", "a", "b"] is stored as {"a",
        // "b"}.
        runOnUiThread { XMediatorAds.UserProperties.setCustomProperty(key, value.toSet()) }
    }

    @JvmStatic
    fun setInstallDate(installDateMillis: Long?) {
        // A null millis value passes a null Date to the SDK; otherwise the value is taken as
        // milliseconds since the epoch, so 0 means 1970-01-01T00:00Z.
        runOnUiThread { XMediatorAds.UserProperties.setInstallDate(installDateMillis?.let { Date(it) }) }
    }

    @JvmStatic
    fun setPurchaseSummary(purchaseSummary: InAppPurchaseSummaryDto?) {
        // A null DTO is forwarded as null rather than being converted.
        runOnUiThread { XMediatorAds.UserProperties.setPurchaseSummary(purchaseSummary?.toInAppPurchaseSummary()) }
    }

    @JvmStatic
    fun setUserProperties(userProperties: UserPropertiesDto) {
        runOnUiThread { XMediatorAds.setUserProperties(userProperties.toUserProperties()) }
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        runOnUiThread { XMediatorAds.UserProperties.setUserId(userId) }
    }

    @JvmStatic
    fun startWith(
        activity: Activity,
        unityVersion: String,
        appKey: String,
        initSettingsDto: InitSettingsDto,
        initCallback: UnityInitCallback
    ) {
        runOnUiThread {
            XMediatorAds.startWith(
                activity,
                appKey,
                initSettingsDto.toInitSettings(),
                initCallback(initCallback, unityVersion)
            )
        }
    }

    private fun initCallback(
        initCallback: UnityInitCallback,
        unityVersion: String
    ): (InitResult) -> Unit {
        // The SDK may invoke this on any thread; the work is re-posted so Unity is called through
        // the background executor.
        return { result: InitResult ->
            runOnBackgroundThread {
                initCallback.onInitCompleted(result.toInitResultDto())
                // Logged only after Unity has been told about the result, and on every completion,
                // whatever the result.
                logUnityVersion(unityVersion)
            }
        }
    }

    private fun logUnityVersion(unityVersion: String) {
        XMediatorLogger.info(Category("INIT")) { "Game engine name: Unity | Game engine version: $unityVersion" }
    }

    private fun runOnBackgroundThread(block: () -> Unit) {
        backgroundThreadExecutor.execute { block() }
    }

    private fun runOnUiThread(block: () -> Unit) {
        // Fire-and-forget: the block is queued and this returns before it runs.
        mainThreadExecutor.execute { block() }
    }

    private fun <T> runBlockingMainThread(block: () -> T): T {
        // runBlocking holds the current thread until the block, dispatched to Main, returns its
        // value.
        return runBlocking(mainContext) { block() }
    }
}

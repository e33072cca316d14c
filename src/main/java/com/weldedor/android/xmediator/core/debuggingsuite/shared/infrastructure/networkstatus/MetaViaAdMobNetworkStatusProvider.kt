/*
 * Yields one status entry for the MetaViaAdMob adapter, or none when the injected flag check
 * returns false. Presence is decided by loading the mediation adapter class by name. On success
 * the SDK version comes from a field of the imported BuildConfig and the adapter version from the
 * adapter package's own BuildConfig, each falling back to "Unknown" on any failure. A missing
 * class yields a MissingAdapter logged at debug level, while any other failure is logged as a
 * warning and carries a fixed explanatory message.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.facebook.ads.BuildConfig
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.AdPartner
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.withContext

/**
 * Provides [NetworkStatus] for the "MetaViaAdMob" adapter, which exposes the Meta Audience Network via AdMob mediation.
 *
 * The adapter is only surfaced when the MetaViaAdMob debug flag is enabled.
 */
internal class MetaViaAdMobNetworkStatusProvider(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val isMetaViaAdMobDebugEnabled: () -> Boolean = {
        XMediatorToggles.isMetaViaAdMobDebugEnabled
    }
) : NetworkStatusProvider {
    override suspend fun provideFor(partners: List<AdPartner>): List<NetworkStatus> =
        withContext(coroutineDispatchers.unconfinedDispatcher.value) {
            // The flag is a function evaluated on every call, so a change to the toggle shows up
            // on the next request.
            if (!isMetaViaAdMobDebugEnabled()) {
                emptyList()
            } else {
                listOf(buildStatus())
            }
        }

    companion object {
        private fun buildStatus(): NetworkStatus = try {
            // Loads the class only to test that it is present; the returned Class is discarded.
            Class.forName(ADAPTER_CLASS_NAME)
            NetworkStatus.Successful(
                ADAPTER_NAME,
                ADAPTER_NAME,
                sdkVersion(),
                adapterVersion()
            )
        } catch (e: ClassNotFoundException) {
            XMediatorLogger.debug(Category.debuggingSuite) { adapterNotFoundMessage(e) }
            NetworkStatus.MissingAdapter(
                ADAPTER_NAME,
                ADAPTER_NAME
            )
        } catch (e: Exception) {
            // Unlike the not-found case above, this MissingAdapter carries MISSING_ADAPTER_MESSAGE
            // and the log is a warning.
            XMediatorLogger.warning(Category.debuggingSuite) { adapterRetrievalErrorMessage(e) }
            NetworkStatus.MissingAdapter(
                ADAPTER_NAME,
                ADAPTER_NAME,
                MISSING_ADAPTER_MESSAGE
            )
        }

        fun adapterNotFoundMessage(exception: ClassNotFoundException): String =
            "${ADAPTER_NAME} adapter not found. Message: ${exception.message}"

        private fun adapterRetrievalErrorMessage(exception: Exception): String =
            "${ADAPTER_NAME} adapter retrieval error. Message: ${exception.message}"

        private fun sdkVersion(): String = try {
            // The field is read by name, so a missing field, a non-static field or a non-String
            // value all land in the catch and give "Unknown" instead of failing the status.
            BuildConfig::class.java.getField(VERSION_NAME_FIELD).get(null) as String
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.debuggingSuite) { sdkVersionErrorMessage(e) }
            "Unknown"
        }

        private fun sdkVersionErrorMessage(exception: Exception): String =
            "Failed to retrieve ${ADAPTER_NAME} SDK version. Message: ${exception.message}"

        private fun adapterVersion(): String = try {
            // This BuildConfig is found by name at run time, so its absence is caught here as well
            // and gives "Unknown" while the status stays Successful.
            val clazz = Class.forName(ADAPTER_BUILD_CONFIG_CLASS_NAME)
            clazz.getField(ADAPTER_VERSION_FIELD).get(null) as String
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.debuggingSuite) { adapterVersionErrorMessage(e) }
            "Unknown"
        }

        fun adapterVersionErrorMessage(exception: Exception): String =
            "Failed to retrieve ${ADAPTER_NAME} adapter version. Message: ${exception.message}"

        private const val ADAPTER_NAME = "MetaViaAdMob"
        private const val ADAPTER_CLASS_NAME = "com.google.ads.mediation.facebook.FacebookMediationAdapter"
        private const val ADAPTER_BUILD_CONFIG_CLASS_NAME = "com.google.ads.mediation.facebook.BuildConfig"
        private const val VERSION_NAME_FIELD = "VERSION_NAME"
        private const val ADAPTER_VERSION_FIELD = "ADAPTER_VERSION"
        private const val MISSING_ADAPTER_MESSAGE = "Failed to retrieve adapter info."
    }
}

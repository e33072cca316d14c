/*
 * Resolves one adapter's status from its candidate classnames. It first checks the versions map
 * from AdapterVersionCollector, then tries reflection on each classname's BuildConfig in order.
 * The first hit becomes a Successful status whose SDK version is the adapter version without its
 * last dot-segment. When neither route finds a version, the result is MissingAdapter.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.AdapterStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterInformation
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.model.AdapterStatus
import com.weldedor.android.xmediator.core.internal.AdapterVersionCollector
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.withContext

internal class ReflectionAdapterStatusMapperService(
    private val adapterVersionsProvider: AdapterVersionCollector,
    private val coroutineDispatchers: CoroutineDispatchers
) : AdapterStatusMapperService {

    override suspend fun mapStatus(information: AdapterInformation): AdapterStatus =
        withContext(coroutineDispatchers.unconfinedDispatcher.value) {
            val adapterVersions = adapterVersionsProvider.getAdapterVersions()
            val validNetwork = information.classnames.firstOrNull { adapterVersions[it] != null }

            if (validNetwork != null) {
                val version = adapterVersions[validNetwork]!!
                AdapterStatus.Successful(
                    id = information.id,
                    sdkVersion = version.substringBeforeLast("."),
                    adapterVersion = version
                )
            } else {
                // Stops at the first classname whose reflection lookup succeeds, so later
                // classnames are not loaded.
                information.classnames.firstNotNullOfOrNull {
                    tryCheckStatusByClassname(information, it)
                } ?: AdapterStatus.MissingAdapter(id = information.id)
            }
        }

    private fun tryCheckStatusByClassname(
        information: AdapterInformation,
        classname: String
    ): AdapterStatus? =
        runCatching {
            // The classname is used as a package prefix; VERSION_NAME is tried first, and any
            // failure, including a missing class or field, falls through to ADAPTER_VERSION.
            val version = Class.forName("$classname.BuildConfig")
                .getField("VERSION_NAME")
                .get(null) as String
            AdapterStatus.Successful(
                id = information.id,
                sdkVersion = version.substringBeforeLast("."),
                adapterVersion = version
            )
        }.recoverCatching {
            // If this read also throws, getOrNull turns the failure into null and the caller moves
            // to the next classname.
            val version = versionClassname(classname)
            AdapterStatus.Successful(
                id = information.id,
                sdkVersion = version.substringBeforeLast("."),
                adapterVersion = version
            )
        }.getOrNull()

    companion object {
        private fun versionClassname(classname: String) =
            Class.forName("$classname.BuildConfig")
                .getField("ADAPTER_VERSION")
                .get(null) as String
    }
}

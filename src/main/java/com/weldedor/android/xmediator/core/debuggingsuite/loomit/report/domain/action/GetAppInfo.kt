/*
 * Turns the repository's stream of app details into a stream of AppInfoUI. Null details become the
 * no-data placeholder. Non-null details are copied into the UI model together with the Unity
 * package version, which the repository reads using the held Context.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action

import android.content.Context
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal class GetAppInfo(
    private val context: Context,
    private val debuggingSuiteRepository: DebuggingSuiteRepository
) {

    /**
     * transformLatest cancels work on an older value when a newer one arrives, so collectors see
     * only the latest details, one AppInfoUI per value.
     */
    fun execute(): Flow<AppInfoUI> = debuggingSuiteRepository.getAppDetails().transformLatest {
        when (it) {
            null -> emitAll(
                flowOf(AppInfoUI.Companion.noData())
            )
            else -> emitAll(
                flowOf(
                    AppInfoUI(
                        appKey = it.appKey,
                        bundleId = it.bundleId,
                        appVersion = it.appVersion,
                        sdkVersion = "1.176.0",
                        unityPackageVersion = debuggingSuiteRepository.getUnityPackageManager(
                            context
                        )
                    )
                )
            )
        }
    }
}

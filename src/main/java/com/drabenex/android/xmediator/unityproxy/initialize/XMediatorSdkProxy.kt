/*
 * Forwards calls from Unity to XMediatorSdk, turning each DTO into its SDK type first. Every SDK
 * call is handed to mainThreadExecutor through runOnUiThread. Results that come back from
 * initialize are turned into DTOs and passed to the Unity callbacks through
 * backgroundThreadExecutor. The SDK is therefore always called through one executor, and Unity
 * listeners are always reached through the other.
 */
package com.drabenex.android.xmediator.unityproxy.initialize

import android.app.Activity
import android.content.Context

import com.drabenex.android.xmediator.unityproxy.dto.ConsentInformationDto
import com.drabenex.android.xmediator.unityproxy.dto.UserPropertiesDto
import com.drabenex.android.xmediator.unityproxy.dto.InitSettingsDto
import com.drabenex.android.xmediator.unityproxy.dto.toInitResultDto
import com.drabenex.android.xmediator.unityproxy.dto.toMediationResultDto
import com.drabenex.xmediator.core.api.XMediatorSdk
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import java.util.concurrent.Executor

import unnamed.MainThreadExecutor
import unnamed.SingleThreadExecutor

internal object XMediatorSdkProxy {
    private var backgroundThreadExecutor: Executor = SingleThreadExecutor
    private var mainThreadExecutor: Executor = MainThreadExecutor()

    @JvmStatic
    fun openDebuggerSuite(context: Context) {
        runOnUiThread {
            XMediatorSdk.openDebuggingSuite(context)
        }
    }

    @JvmStatic
    fun setConsentInformation(consentInformation: ConsentInformationDto) {
        runOnUiThread {
            XMediatorSdk.setConsentInformation(consentInformation.toConsentInformation())
        }
    }

    @JvmStatic
    fun setUserProperties(userProperties: UserPropertiesDto) {
        runOnUiThread {
            XMediatorSdk.setUserProperties(userProperties.toUserProperties())
        }
    }

    @JvmStatic
    fun initialize(activity: Activity, unityVersion: String, appKey: String, initSettingsDto: InitSettingsDto, initCallback: UnityInitCallback, mediationCallback: UnityMediationCallback) {
        // The activity is captured in the lambda, so the SDK receives it only when
        // mainThreadExecutor runs the block.
        runOnUiThread {
            // Two callbacks are registered: one for the init result and one for the mediation
            // result. Each one converts its entity to a DTO and re-dispatches it, so the Unity
            // callback never runs inside the SDK's own callback call.
            XMediatorSdk.initialize(activity, appKey, initSettingsDto.toInitSettings(), { initResult: InitResult ->
                runOnBackgroundThread {
                    initCallback.onInitCompleted(initResult.toInitResultDto())
                    // The engine line is logged only after onInitCompleted has returned, on the
                    // same executor task. If that callback throws, nothing is logged.
                    XMediatorLogger.info(Category("INIT")) { "Game engine name: Unity | Game engine version: $unityVersion" }
                }
            }, { mediationResult: MediationResult ->
                runOnBackgroundThread {
                    mediationCallback.onMediationInitCompleted(mediationResult.toMediationResultDto())
                }
            })
        }
    }

    /**
     * Wraps the block in a new lambda before passing it on, so every background task goes through
     * this one executor.
     */
    private fun runOnBackgroundThread(block: () -> Unit) {
        backgroundThreadExecutor.execute {
            block()
        }
    }

    private fun runOnUiThread(block: () -> Unit) {
        mainThreadExecutor.execute {
            block()
        }
    }
}

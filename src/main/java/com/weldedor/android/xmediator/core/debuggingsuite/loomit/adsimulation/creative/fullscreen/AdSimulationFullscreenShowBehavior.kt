/*
 * Simulates showing a fullscreen ad. show() either reports a configured presentation error through
 * the show listener, or waits an optional delay on the main-thread scope and starts the simulation
 * activity. In develop mode it also schedules timed listener callbacks. Listener providers are
 * invoked at each event, so whatever they return at that moment receives it. After destroy() the
 * pending callbacks are cancelled and the providers are null, so no listener is reached.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen

import android.content.Context
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationLoadParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AdSimulationFullscreenShowBehavior(
    private val loadParams: AdSimulationLoadParams,
    private val context: Context,
    getShowListener: () -> AdapterShowListener,
    getRewardListener: () -> RewardListener,
    private val adType: AdType
) {
    /**
     * Set by openActivity from the started intent. While it is null, closeSimulated finishes no
     * activity.
     */
    private var sessionId: String? = null
    private var showListenerProvider: (() -> AdapterShowListener)? = getShowListener
    private var rewardListenerProvider: (() -> RewardListener)? = getRewardListener

    private val openTime = loadParams.openTime
    private val showTime = loadParams.showTime
    private val impressionTime = loadParams.impressionTime
    private val clickTime = loadParams.clickTime
    private val closeTime = loadParams.closeTime
    private val rewardTime = loadParams.rewardTime
    private val exceptionTime = loadParams.exceptionTime
    private val presentErrorCode = loadParams.presentErrorCode
    private val presentErrorName = loadParams.presentErrorName
    private val developMode = loadParams.developMode

    /**
     * The scope has a plain Job, so one failing child cancels the whole scope, including its
     * sibling callbacks.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    fun destroy() {
        scope.cancel()
        showListenerProvider = null
        rewardListenerProvider = null
    }

    fun show() {
        // The error path applies when either an error code or a non-blank error name is
        // configured.
        if (presentErrorCode != null || !presentErrorName.isNullOrBlank()) {
            // A blank or missing format list means the error applies to every ad type
            val shouldError = loadParams.presentErrorAdFormat?.takeIf { it.isNotBlank() }?.let { err ->
                err.split(",")
                    .map { it.trim().lowercase() }
                    .contains(adType.value.lowercase())
            } ?: true

            // For example, a format list " Interstitial, Rewarded" becomes [interstitial,
            // rewarded]. An ad type whose value lowercases to either entry fails; any other type
            // goes on to the normal show.
            if (shouldError) {
                showListenerProvider?.invoke()?.onFailedToShow(
                    AdapterShowError.ShowFailed(presentErrorCode, presentErrorName)
                )
                // Returning here means that no activity or timed callbacks follow a reported
                // failure.
                return
            }
        }

        scope.launch {
            openTime?.let { delay(it) }
            openActivity()
            // Each event runs in its own child coroutine, so all delays count from activity start
            // at the same time. For example, clickTime 2000 and closeTime 5000 fire at about 2 s
            // and 5 s.
            if (developMode) {
                launch { impressionSimulated() }
                launch { showSimulated() }
                launch { clickSimulated() }
                if (adType == AdType.REWARDED) {
                    launch { rewardSimulated() }
                }
                launch { closeSimulated() }
                launch { exceptionSimulated() }
            }
        }
    }

    private fun openActivity() {
        val showListener = showListenerProvider?.invoke()
        val adTypeString = adType.longName
        // Only a rewarded ad hands a reward listener to the activity.
        val rewardListener = if (adType == AdType.REWARDED) {
            rewardListenerProvider?.invoke()
        } else {
            null
        }

        val intent = AdSimulationFullscreenActivity.newAdSimulationFullscreenActivity(
            context,
            loadParams,
            showListener,
            adTypeString,
            rewardListener
        )
        // The session id stored here is later used by closeSimulated to finish this exact
        // activity.
        sessionId = intent.getStringExtra("com.weldedor.extra.SESSION_ID")
        context.startActivity(intent)
    }

    private suspend fun impressionSimulated() {
        // A null time skips this event entirely; the same rule holds for every simulated event
        // below.
        val delayTime = impressionTime ?: return
        delay(delayTime)
        showListenerProvider?.invoke()?.onNetworkImpression()
    }

    private suspend fun showSimulated() {
        val delayTime = showTime ?: return
        delay(delayTime)
        showListenerProvider?.invoke()?.onShowed()
    }

    private suspend fun rewardSimulated() {
        val delayTime = rewardTime ?: return
        delay(delayTime)
        rewardListenerProvider?.invoke()?.onEarnReward()
    }

    private suspend fun clickSimulated() {
        val delayTime = clickTime ?: return
        delay(delayTime)
        showListenerProvider?.invoke()?.onClicked()
    }

    private suspend fun closeSimulated() {
        val delayTime = closeTime ?: return
        delay(delayTime)
        showListenerProvider?.invoke()?.onDismissed()
        // The dismiss callback is sent before the matching activity is finished.
        sessionId?.let { AdSimulationFullscreenActivity.finishActivity(it) }
    }

    private suspend fun exceptionSimulated() {
        val delayTime = exceptionTime ?: return
        delay(delayTime)
        // The throw fails this child coroutine, which cancels the scope's pending callbacks. With
        // no handler installed, the exception reaches the thread's uncaught exception handler.
        withContext(Dispatchers.Main) {
            throw Exception("Ad Simulation exception")
        }
    }
}

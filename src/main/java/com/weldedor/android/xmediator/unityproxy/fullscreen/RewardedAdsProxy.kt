/*
 * Exposes XMediatorAds.rewarded to Unity through static methods that mirror the interstitial and
 * app-open proxies. Load, show and listener registration are queued on mainThreadExecutor.
 * Readiness and ad-space capping are answered synchronously on the caller's thread. Listeners are
 * typed as UnityRewardedAdsListener and are wrapped in RewardedAdsBackgroundListener with
 * backgroundThreadExecutor.
 */
package com.weldedor.android.xmediator.unityproxy.fullscreen

import android.app.Activity
import com.weldedor.android.xmediator.core.api.XMediatorAds
import java.util.concurrent.Executor
import unnamed.MainThreadExecutor
import unnamed.SingleThreadExecutor

object RewardedAdsProxy {

    private var mainThreadExecutor: Executor = MainThreadExecutor()
    private var backgroundThreadExecutor: Executor = SingleThreadExecutor

    @JvmStatic
    fun isReady(): Boolean = XMediatorAds.rewarded.isReady()

    @JvmStatic
    fun isReady(placementId: String): Boolean = XMediatorAds.rewarded.isReady(placementId)

    @JvmStatic
    fun addListener(listener: UnityRewardedAdsListener) {
        // This takes UnityRewardedAdsListener rather than the full-screen listener type used by
        // the other proxies. Each call registers a new wrapper, so repeated calls with the same
        // listener add separate wrappers.
        runAsyncOnMainThread {
            XMediatorAds.rewarded.addListener(
                RewardedAdsBackgroundListener(
                    listener,
                    backgroundThreadExecutor
                )
            )
        }
    }

    @JvmStatic
    fun load(placementId: String) {
        runAsyncOnMainThread { XMediatorAds.rewarded.load(placementId) }
    }

    @JvmStatic
    fun show(activity: Activity) {
        runAsyncOnMainThread { XMediatorAds.rewarded.show(activity) }
    }

    @JvmStatic
    fun show(placementId: String, activity: Activity) {
        runAsyncOnMainThread { XMediatorAds.rewarded.show(placementId, activity) }
    }

    @JvmStatic
    fun showFromAdSpace(activity: Activity, adSpace: String) {
        runAsyncOnMainThread { XMediatorAds.rewarded.show(activity, adSpace) }
    }

    @JvmStatic
    fun showFromAdSpace(placementId: String, activity: Activity, adSpace: String) {
        runAsyncOnMainThread { XMediatorAds.rewarded.show(placementId, activity, adSpace) }
    }

    @JvmStatic
    fun isAdSpaceCapped(adSpace: String): Boolean {
        // This bypasses the executor, so capping is read on the calling thread regardless of
        // whether previously posted show calls have executed.
        return XMediatorAds.rewarded.isAdSpaceCapped(adSpace)
    }

    // Posts the block to the main thread executor.
    private fun runAsyncOnMainThread(block: () -> Unit) {
        mainThreadExecutor.execute { block() }
    }
}

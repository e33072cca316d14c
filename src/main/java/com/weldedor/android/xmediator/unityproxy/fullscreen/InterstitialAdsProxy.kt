/*
 * Exposes XMediatorAds.interstitial to Unity as static methods with the same shape as the app-open
 * proxy. Mutating calls such as load, show and addListener are posted to mainThreadExecutor, so
 * they return without waiting for the SDK call. The isReady and isAdSpaceCapped queries run
 * synchronously on the calling thread. Registered Unity listeners are wrapped with
 * backgroundThreadExecutor.
 */
package com.weldedor.android.xmediator.unityproxy.fullscreen

import android.app.Activity
import com.weldedor.android.xmediator.core.api.XMediatorAds
import java.util.concurrent.Executor
import unnamed.MainThreadExecutor
import unnamed.SingleThreadExecutor

object InterstitialAdsProxy {

    private var mainThreadExecutor: Executor = MainThreadExecutor()
    private var backgroundThreadExecutor: Executor = SingleThreadExecutor

    @JvmStatic
    fun isReady(): Boolean = XMediatorAds.interstitial.isReady()

    @JvmStatic
    fun isReady(placementId: String): Boolean = XMediatorAds.interstitial.isReady(placementId)

    @JvmStatic
    fun addListener(listener: UnityFullScreenListener) {
        // The wrapper is created inside the posted block, and a fresh
        // InterstitialAdsBackgroundListener is made on every call, even for a listener that was
        // added before.
        runAsyncOnMainThread {
            XMediatorAds.interstitial.addListener(
                InterstitialAdsBackgroundListener(
                    listener,
                    backgroundThreadExecutor
                )
            )
        }
    }

    @JvmStatic
    fun load(placementId: String) {
        runAsyncOnMainThread { XMediatorAds.interstitial.load(placementId) }
    }

    @JvmStatic
    fun show(activity: Activity) {
        runAsyncOnMainThread { XMediatorAds.interstitial.show(activity) }
    }

    @JvmStatic
    fun show(placementId: String, activity: Activity) {
        runAsyncOnMainThread { XMediatorAds.interstitial.show(placementId, activity) }
    }

    @JvmStatic
    fun showFromAdSpace(activity: Activity, adSpace: String) {
        runAsyncOnMainThread { XMediatorAds.interstitial.show(activity, adSpace) }
    }

    @JvmStatic
    fun showFromAdSpace(placementId: String, activity: Activity, adSpace: String) {
        runAsyncOnMainThread { XMediatorAds.interstitial.show(placementId, activity, adSpace) }
    }

    @JvmStatic
    fun isAdSpaceCapped(adSpace: String): Boolean {
        // This is a direct synchronous query, so a show still waiting in the executor has not yet
        // affected the capping state this returns.
        return XMediatorAds.interstitial.isAdSpaceCapped(adSpace)
    }

    // Posts the block to the main thread executor.
    private fun runAsyncOnMainThread(block: () -> Unit) {
        mainThreadExecutor.execute { block() }
    }
}

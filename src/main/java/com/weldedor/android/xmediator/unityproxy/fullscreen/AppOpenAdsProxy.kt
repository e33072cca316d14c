/*
 * Exposes XMediatorAds.appOpen to Unity through static methods. Loading, showing and listener
 * registration are handed to mainThreadExecutor. isReady and isAdSpaceCapped query the SDK
 * directly on the caller's thread and return at once. Each Unity listener is wrapped in
 * AppOpenAdsBackgroundListener together with backgroundThreadExecutor before it is registered.
 */
package com.weldedor.android.xmediator.unityproxy.fullscreen

import android.app.Activity
import com.weldedor.android.xmediator.core.api.XMediatorAds
import java.util.concurrent.Executor
import unnamed.MainThreadExecutor
import unnamed.SingleThreadExecutor

object AppOpenAdsProxy {

    private var mainThreadExecutor: Executor = MainThreadExecutor()
    private var backgroundThreadExecutor: Executor = SingleThreadExecutor

    @JvmStatic
    fun isReady(): Boolean = XMediatorAds.appOpen.isReady()

    @JvmStatic
    fun isReady(placementId: String): Boolean = XMediatorAds.appOpen.isReady(placementId)

    @JvmStatic
    fun addListener(listener: UnityFullScreenListener) {
        // Every call builds a new AppOpenAdsBackgroundListener, so passing the same Unity listener
        // twice registers two distinct wrapper objects.
        runAsyncOnMainThread {
            XMediatorAds.appOpen.addListener(
                AppOpenAdsBackgroundListener(
                    listener,
                    backgroundThreadExecutor
                )
            )
        }
    }

    @JvmStatic
    fun load(placementId: String) {
        runAsyncOnMainThread { XMediatorAds.appOpen.load(placementId) }
    }

    @JvmStatic
    fun show(activity: Activity) {
        runAsyncOnMainThread { XMediatorAds.appOpen.show(activity) }
    }

    @JvmStatic
    fun show(placementId: String, activity: Activity) {
        runAsyncOnMainThread { XMediatorAds.appOpen.show(placementId, activity) }
    }

    @JvmStatic
    fun showFromAdSpace(activity: Activity, adSpace: String) {
        runAsyncOnMainThread { XMediatorAds.appOpen.show(activity, adSpace) }
    }

    @JvmStatic
    fun showFromAdSpace(placementId: String, activity: Activity, adSpace: String) {
        runAsyncOnMainThread { XMediatorAds.appOpen.show(placementId, activity, adSpace) }
    }

    @JvmStatic
    fun isAdSpaceCapped(adSpace: String): Boolean {
        // This is not routed through the executor, so it reads state from the calling thread,
        // possibly before earlier queued load or show blocks have run.
        return XMediatorAds.appOpen.isAdSpaceCapped(adSpace)
    }

    // Posts the block to the main thread executor.
    private fun runAsyncOnMainThread(block: () -> Unit) {
        mainThreadExecutor.execute { block() }
    }
}

/*
 * Keeps a registry that maps random UUID strings to interstitial wrappers; the string is returned
 * to Unity as the handle. create must be called before any other method. Every later call looks
 * the handle up first. If the handle is unknown or already destroyed, actions do nothing and
 * queries return false. Work on the ad is done inside the wrapper's post.
 */
package com.drabenex.android.xmediator.unityproxy.interstitial

import android.app.Activity

import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto

import java.util.UUID

import unnamed.InterstitialBridge
import unnamed.InterstitialCreator

internal object InterstitialProxy {
    private val interstitials = mutableMapOf<String, InterstitialBridge>()
    /**
     * All wrappers are built by this lambda, so create never calls the constructor directly.
     */
    private var createInterstitial: () -> InterstitialBridge = { InterstitialBridge() }

    @JvmStatic
    fun create(activity: Activity, placementId: String, test: Boolean, verbose: Boolean, listener: UnityInterstitialListener): String {
        // A new UUID is made for each call, so two creates with the same placementId still get
        // separate handles.
        val instanceId = UUID.randomUUID().toString()
        val wrapper = createInterstitial()
        wrapper.post {
            InterstitialCreator(wrapper, placementId, listener)()
        }
        // The entry is stored only after post returns, so the handle cannot be looked
        // up before create finishes.
        interstitials[instanceId] = wrapper
        return instanceId
    }

    @JvmStatic
    fun load(instanceId: String, customProperties: CustomPropertiesDto?) {
        interstitials[instanceId]?.let { wrapper ->
            wrapper.post {
                wrapper.interstitial?.load(customProperties?.toCustomProperties())
            }
        }
    }

    @JvmStatic
    fun isAdSpaceCapped(instanceId: String, adSpace: String): Boolean {
        // The interstitial is read with a safe call, so a wrapper that holds none yet reports
        // false rather than throwing.
        return interstitials[instanceId]?.interstitial?.isAdSpaceCapped(adSpace) ?: false
    }

    @JvmStatic
    fun isReady(instanceId: String): Boolean {
        return interstitials[instanceId]?.interstitial?.isReady() ?: false
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity) {
        interstitials[instanceId]?.let { wrapper ->
            wrapper.post {
                wrapper.interstitial?.show(activity)
            }
        }
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity, adSpace: String) {
        interstitials[instanceId]?.let { wrapper ->
            wrapper.post {
                wrapper.interstitial?.show(activity, adSpace)
            }
        }
    }

    @JvmStatic
    fun destroy(instanceId: String) {
        // The entry is removed before the ad is destroyed. A second destroy with the same handle
        // finds nothing and does nothing.
        interstitials.remove(instanceId)?.let { wrapper ->
            wrapper.post {
                wrapper.interstitial?.destroy()
            }
        }
    }
}

/*
 * Keeps a registry that maps random UUID strings to rewarded wrappers; the string is returned to
 * Unity as the handle. Every call after create looks the handle up first. If the handle is unknown
 * or already destroyed, actions are skipped and queries return false. All work on the ad goes
 * through the wrapper's runInBackground.
 */
package com.drabenex.android.xmediator.unityproxy.rewarded

import android.app.Activity

import com.drabenex.android.xmediator.unityproxy.dto.CustomPropertiesDto

import java.util.UUID

import unnamed.DispatchingCallable2
import unnamed.RewardedAdapter

internal object RewardedProxy {
    private val rewardeds = mutableMapOf<String, RewardedAdapter>()
    private var createRewarded: () -> RewardedAdapter = { RewardedAdapter() }

    @JvmStatic
    fun create(activity: Activity, placementId: String, test: Boolean, verbose: Boolean, listener: UnityRewardedListener): String {
        // Each call gets a fresh UUID, so repeated creates for one placementId produce independent
        // entries.
        val instanceId = UUID.randomUUID().toString()
        val wrapper = createRewarded()
        wrapper.runInBackground {
            DispatchingCallable2(wrapper, 0, placementId, listener)()
        }
        // The entry is stored only after runInBackground returns, so the handle cannot be used before
        // create finishes.
        rewardeds[instanceId] = wrapper
        return instanceId
    }

    @JvmStatic
    fun load(instanceId: String, customProperties: CustomPropertiesDto?) {
        rewardeds[instanceId]?.let { wrapper ->
            wrapper.runInBackground {
                wrapper.rewarded.load(customProperties?.toCustomProperties())
            }
        }
    }

    @JvmStatic
    fun isAdSpaceCapped(instanceId: String, adSpace: String): Boolean {
        // The rewarded is reached with a safe call, so a wrapper that holds none reports false.
        return rewardeds[instanceId]?.rewarded?.isAdSpaceCapped(adSpace) ?: false
    }

    @JvmStatic
    fun isReady(instanceId: String): Boolean {
        return rewardeds[instanceId]?.rewarded?.isReady() ?: false
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity) {
        rewardeds[instanceId]?.let { wrapper ->
            wrapper.runInBackground {
                wrapper.rewarded.show(activity)
            }
        }
    }

    @JvmStatic
    fun show(instanceId: String, activity: Activity, adSpace: String) {
        rewardeds[instanceId]?.let { wrapper ->
            wrapper.runInBackground {
                wrapper.rewarded.show(activity, adSpace)
            }
        }
    }

    @JvmStatic
    fun destroy(instanceId: String) {
        // remove returns the wrapper only the first time, so destroying the same handle twice
        // calls destroy once.
        rewardeds.remove(instanceId)?.let { wrapper ->
            wrapper.runInBackground {
                wrapper.rewarded.destroy()
            }
        }
    }
}

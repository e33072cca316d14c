/*
 * A process-wide registry that links a simulated fullscreen ad to its listeners and its activity
 * through a random session ID. register creates the ID for the Intent, the activity registers
 * itself under that ID through ActivityRegistry, and finishActivity closes it. Both maps are
 * ConcurrentHashMaps, so reads and writes may come from different threads.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the listeners of each simulated fullscreen ad, and the activity showing it, under the
 * session ID its Intent carries.
 */
internal object AdSimulationFullscreenListenerRegistry {

    internal data class Listeners(
        val showListener: AdapterShowListener?,
        val rewardListener: RewardListener?,
    )

    private val listeners = ConcurrentHashMap<String, Listeners>()
    private val activities = ConcurrentHashMap<String, Activity>()

    fun register(showListener: AdapterShowListener?, rewardListener: RewardListener?): String {
        /**
         * A random UUID keeps sessions apart, so two ads shown in turn never share listeners by
         * accident.
         */
        val sessionId = UUID.randomUUID().toString()
        listeners[sessionId] = Listeners(showListener, rewardListener)
        return sessionId
    }

    fun get(sessionId: String): Listeners? = listeners[sessionId]

    fun unregister(sessionId: String) {
        listeners.remove(sessionId)
    }

    /**
     * An unknown or already unregistered ID is ignored. This call does not remove the activity's
     * entry.
     */
    fun finishActivity(sessionId: String) {
        activities[sessionId]?.finish()
    }

    object ActivityRegistry {
        fun register(sessionId: String, activity: Activity) {
            activities[sessionId] = activity
        }

        fun unregister(sessionId: String) {
            activities.remove(sessionId)
        }
    }
}

/*
 * Tracks app activities through Application lifecycle callbacks so that a current top activity can
 * be looked up. Created and resumed activities are stored strongly in a map keyed by hashCode. The
 * most recently resumed or registered activity is also held weakly. Reading topActivity first
 * prunes finishing or destroyed entries, then prefers the weak reference, then any live stored
 * activity, then any remaining entry. registerWith must run with some activity before lifecycle
 * events are received at all.
 */
package com.weldedor.android.xmediator.core.domain.context

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal object TopActivitiesLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so remembering the last resumed activity does not by itself keep it alive; get() can
     * return null after collection.
     */
    private var topActivityRef: WeakReference<Activity>? = null
    /**
     * Entries leave this map through onActivityDestroyed and pruneActivities.
     */
    private val activities = ConcurrentHashMap<Int, Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities[activity.hashCode()] = activity
        XMediatorLogger.debug(Category.contextProvider) { createdMessage(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        // Each resume overwrites the previous top, so the latest resumed activity wins.
        topActivityRef = WeakReference(activity)
        activities[activity.hashCode()] = activity
        XMediatorLogger.info(Category.contextProvider) { resumedMessage(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity.hashCode(), activity)
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    fun registerWith(activity: Activity) {
        try {
            XMediatorLogger.info(Category.contextProvider) { registerMessage(activity) }

            // Unregistering first keeps repeated registerWith calls from adding this callback
            // object to the application twice.
            activity.application.unregisterActivityLifecycleCallbacks(this)

            // Seeding here makes the registering activity available even though its own created
            // and resumed events may have fired before registration.
            activities[activity.hashCode()] = activity
            topActivityRef = WeakReference(activity)

            activity.application.registerActivityLifecycleCallbacks(this)
        } catch (@Suppress("TooGenericExceptionCaught") ex: Throwable) {
            // Any Throwable is logged and swallowed, so callers never see a registration failure;
            // state set before the failure stays in place.
            XMediatorLogger.warning(Category.contextProvider) { failedRegistrationMessage(ex) }
        }
    }

    val topActivity: Activity?
        get() {
            // Pruning runs on every read, so this getter also mutates the map.
            pruneActivities()
            return findTopActivity()
        }

    /**
     * Removes every finishing or destroyed activity and remembers the first one removed in
     * iteration order.
     */
    private fun pruneActivities() {
        var removedCount = 0
        var firstRemoved: Activity? = null

        val iterator = activities.entries.iterator()
        while (iterator.hasNext()) {
            val candidate = iterator.next().value
            if (!candidate.isFinishing && !candidate.isDestroyed) {
                continue
            }
            if (firstRemoved == null) {
                firstRemoved = candidate
            }
            iterator.remove()
            removedCount++
        }

        // If every tracked activity was removed, keep the weakly held one (or else the first removed) as fallback
        if (activities.isEmpty() && firstRemoved != null) {
            // Example: if the map held only A and B, both finishing, and the weak reference still
            // points at B, then B is put back; if B was collected, A is put back instead.
            val fallbackStrong = topActivityRef?.get() ?: firstRemoved
            activities[fallbackStrong.hashCode()] = fallbackStrong
        }

        if (removedCount > 0) {
            XMediatorLogger.debug(Category.contextProvider) { cleanedUpMessage(removedCount) }
        }
    }

    @Suppress("ReturnCount")
    private fun findTopActivity(): Activity? {
        // First choice: the weakly held last-resumed activity, if it is still live.
        topActivityRef?.get()?.let { weak ->
            if (!weak.isFinishing && !weak.isDestroyed) {
                XMediatorLogger.debug(Category.contextProvider) { resumedTopActivityMessage(weak) }
                return weak
            }
        }

        // Second choice: any live stored activity; ConcurrentHashMap has no insertion order, so
        // which live entry wins is unspecified.
        activities.values.firstOrNull { !it.isFinishing && !it.isDestroyed }?.let { valid ->
            XMediatorLogger.debug(Category.contextProvider) { validStrongTopMessage(valid) }
            return valid
        }

        // Last resort: the last stored entry; by this point every entry
        // already failed the liveness check, such as a fallback re-added during pruning.
        activities.values.lastOrNull()?.let { last ->
            XMediatorLogger.debug(Category.contextProvider) { fallbackStrongMessage(last) }
            return last
        }

        return null
    }

    private fun resumedMessage(activity: Activity): String =
        "onActivityResumed: ${describeActivity(activity)}"

    private fun createdMessage(activity: Activity): String =
        "onActivityCreated: ${describeActivity(activity)}"

    private fun resumedTopActivityMessage(activity: Activity): String =
        "returned top activity (resumed): ${describeActivity(activity)}"

    private fun validStrongTopMessage(activity: Activity): String =
        "returned top activity (valid from strong): ${describeActivity(activity)}"

    private fun fallbackStrongMessage(activity: Activity): String =
        "returned top activity (fallback from strong): ${describeActivity(activity)}"

    private fun registerMessage(activity: Activity): String =
        "registerWith: ${activity::class.java.name} ${activity.hashCode()}"

    private fun failedRegistrationMessage(ex: Throwable): String =
        "Failed to register activity lifecycle callbacks: $ex"

    private fun cleanedUpMessage(count: Int): String =
        "Cleaned up $count invalid (strong) activity references"

    /**
     * Describes an activity by class name and hashCode, the same value used as its map key.
     */
    private fun describeActivity(activity: Activity): String =
        "${activity::class.java.name} hashCode: ${activity.hashCode()}"
}

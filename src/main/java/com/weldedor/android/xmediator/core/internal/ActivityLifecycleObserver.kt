/*
 * Activity lifecycle callback that drives an AppLovinCreativeDetector. The first resume while the
 * detector is not detecting sets isDetecting, logs the activity and starts a
 * LaunchOnActivityAction in the detector's scope. Any activity's destruction unregisters the
 * detector's lifecycle hook. The other callbacks do nothing.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.launch

internal class ActivityLifecycleObserver(
    private val tracker: AppLovinCreativeDetector,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        tracker.unregisterLifecycle()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (tracker.isDetecting) return
        tracker.isDetecting = true
        XMediatorLogger.debug(AppLovinCreativeDetector.detectorTag) { buildResumedLog(tracker, activity) }
        tracker.scope.launch {
            LaunchOnActivityAction(tracker, activity).run()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Builds "Activity resumed: " plus the activity's simple class name, e.g. "Activity resumed:
     * MainActivity", and returns it after passing it through the detector's formatMessage.
     */
    private fun buildResumedLog(tracker: AppLovinCreativeDetector, activity: Activity): String =
        tracker.formatMessage("Activity resumed: " + activity.javaClass.simpleName)
}

/*
 * Activity lifecycle callback that drives an AppLovinCreativeDetector. The first resume while the
 * detector is not detecting sets isDetecting, logs the activity and starts a
 * LaunchOnActivityAction in the detector's scope. Any activity's destruction unregisters the
 * detector's lifecycle hook. The other callbacks only check that their arguments are non-null.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.lang.ref.WeakReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final AppLovinCreativeDetector detector;

    public ActivityLifecycleObserver(AppLovinCreativeDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        // This runs for every destroyed activity, not only the one seen on resume.
        this.detector.unregisterLifecycle();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        // Detection starts once: while isDetecting stays true, later resumes return here without
        // logging or launching.
        if (this.detector.isDetecting) return;
        this.detector.isDetecting = true;
        new WeakReference<>(activity);
        XMediatorLogger.INSTANCE.debug(
                AppLovinCreativeDetector.Companion.getDetectorTag(),
                () -> buildResumedLog(this.detector, activity));
        BuildersKt.launch(this.detector.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LaunchOnActivityAction(this.detector, activity).run(continuation));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }

    /**
     * Builds "Activity resumed: " plus the activity's simple class name, e.g. "Activity resumed:
     * MainActivity", and returns it after passing it through the detector's formatMessage.
     */
    public static final String buildResumedLog(AppLovinCreativeDetector detector, Activity activity) {
        String message = "Activity resumed: ".concat(activity.getClass().getSimpleName());
        String tag = AppLovinCreativeDetector.Companion.getDetectorTag();
        return detector.formatMessage(message);
    }
}

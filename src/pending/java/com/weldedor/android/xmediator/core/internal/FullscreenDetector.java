/*
 * Watches one activity's lifecycle so that a fullscreen ad's missing show or close can be
 * detected. register checks the activity, keeps it weakly with the two handlers, subscribes to the
 * application's lifecycle callbacks and launches a job in the detector's own scope. A pause of
 * that activity drops that job and sets wasPaused, and the next resume of the same activity
 * launches a second job. checkDelay compares a stopwatch's elapsed time with an expected delay to
 * choose between a warning and a debug log, and unregister removes the subscription and clears the
 * handlers.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;

import unnamed.CoroutineBuilders;
import unnamed.NumberTextAppender;
import unnamed.TextAppender;
import unnamed.qqe;
import unnamed.ta1;
import unnamed.u24;
import unnamed.ua1;
import unnamed.xt3;

public final class FullscreenDetector implements Application.ActivityLifecycleCallbacks {
    public final String tag;
    public final Activity activity;
    public final CoroutineDispatchers config;
    public final long showDelayMs;
    public final long closeDelayMs;
    public final Stopwatch registerTimer;
    public final Stopwatch resumeTimer;
    public final String logTag;
    /**
     * Built once from the default dispatcher plus qqe.b(); both jobs launch in it, and nothing in
     * this class cancels it.
     */
    public final ta1 scope;

    /**
     * Each job field has e(null) called on its old value and is cleared before a new job is
     * stored.
     */
    public xt3 pauseJob;
    public xt3 resumeJob;
    /**
     * Set by a pause of the tracked activity and cleared by the next matching resume, so only a
     * resume that follows a pause starts the resume job.
     */
    public boolean wasPaused = false;
    public MissingShowDetectionHandler detectorListener;
    public MissingCloseDetectionAction callback;
    /**
     * Set only after registerActivityLifecycleCallbacks succeeds; while true, further register
     * calls skip the subscription and job setup.
     */
    public boolean registered = false;
    /**
     * Null until register passes its checks and again after unregister; while null or cleared, the
     * pause and resume handlers ignore every activity.
     */
    public WeakReference<Activity> activityRef;

    public FullscreenDetector(String tag,
                                 Activity activity,
                                 CoroutineDispatchers config,
                                 long showDelayMs,
                                 long closeDelayMs,
                                 String logTag) {
        Stopwatch registerTimer = new Stopwatch();
        Stopwatch resumeTimer = new Stopwatch();

        this.tag = tag;
        this.activity = activity;
        this.config = config;
        this.showDelayMs = showDelayMs;
        this.closeDelayMs = closeDelayMs;
        this.registerTimer = registerTimer;
        this.resumeTimer = resumeTimer;
        // getClass() throws NullPointerException for a null log tag before it is stored.
        logTag.getClass();

        this.logTag = logTag;
        this.scope = ua1.a(((CoroutineContext) config.defaultDispatcher.getValue()).plus(qqe.b()));
    }

    public static final String describeInvalidActivity(FullscreenDetector detector) {
        return detector.tag + " Activity " + detector.activity.getClass().getName() + " is not in a valid state. Won't start detector.";
    }

    public static final String describeRegistration(FullscreenDetector detector) {
        return detector.tag + " Registered for " + detector.activity.getClass().getName() + " with close delay " + detector.closeDelayMs
                + " and show delay " + detector.showDelayMs;
    }

    public static final String describeUnregistered(FullscreenDetector detector) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder(), detector.tag, " Unregistered");
    }

    public static final String describeResumed(FullscreenDetector detector, Activity activity) {
        return detector.tag + " onActivityResumed (was paused) for " + activity.getClass().getName();
    }

    public static final String describeUnregisterFailure(FullscreenDetector detector, Exception exception) {
        return ExceptionAppender.appendAndBuild(exception, new StringBuilder().append(detector.tag).append(" Failed to unregister: "));
    }

    public static final String describeRegisterFailure(FullscreenDetector detector, Exception exception) {
        return ExceptionAppender.appendAndBuild(exception, new StringBuilder().append(detector.tag).append(" Failed to register: "));
    }

    public static final String describeNotResumed(FullscreenDetector detector) {
        return StringBuilderHelper.appendWithSeparator(new StringBuilder(), detector.tag, " Activity is not resumed. Won't start detector.");
    }

    public static final String describePause(FullscreenDetector detector, Activity activity) {
        return detector.tag + " onPause for " + activity.getClass().getName();
    }

    /**
     * Used when elapsed time overshoots the expected delay by more than 1500 ms;
     * describeMissingDelay leaves out the configured value.
     */
    public static final String describeLateDelay(FullscreenDetector detector, String eventType, long elapsedMs, long configuredMs, long actualMs) {
        StringBuilder builder = new StringBuilder();
        TextAppender.appendFour(builder, detector.tag, " Missing ", eventType, " detected after ");
        builder.append(elapsedMs);
        NumberTextAppender.appendLabeledNumber(builder, "ms (configured: ", configuredMs, "ms, actually delayed: ");
        return LongAppender.appendAndBuild(builder, actualMs, ')');
    }

    public static final String describeMissingDelay(FullscreenDetector detector, String eventType, long elapsedMs, long actualMs) {
        StringBuilder builder = new StringBuilder();
        TextAppender.appendFour(builder, detector.tag, " Missing ", eventType, " detected after ");
        return builder.append(elapsedMs).append("ms (actually delayed: ").append(actualMs).append(')').toString();
    }

    /**
     * Only warns if canStartDetector rejects the activity. Otherwise the handlers are replaced on
     * every call, but subscription, stopwatches and the pause job are set up only while registered
     * is false.
     */
    public final void register(final MissingCloseDetectionAction callback, final MissingShowDetectionHandler listener) {
        if (!canStartDetector(activity)) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(logTag,
                    () -> describeInvalidActivity(this));
            return;
        }

        activityRef = new WeakReference<>(activity);
        this.callback = callback;
        this.detectorListener = listener;

        if (!registered) {
            try {
                // Removing any earlier subscription first keeps the application from listing this
                // object twice.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                activity.getApplication().registerActivityLifecycleCallbacks(this);
                registered = true;

                XMediatorLogger.INSTANCE.info_brL6HTI(logTag,
                        () -> describeRegistration(this));

                // The register stopwatch and two fresh stopwatches all start now; the fresh ones
                // go into ScheduledDispatch along with this detector.
                registerTimer.startTime = registerTimer.clock.now();
                final Stopwatch pauseTimer = new Stopwatch();
                pauseTimer.startTime = pauseTimer.clock.now();
                final Stopwatch showTimer = new Stopwatch();
                showTimer.startTime = showTimer.clock.now();

                if (pauseJob != null) {
                    pauseJob.e(null);
                }
                pauseJob = null;

                pauseJob = CoroutineBuilders.launch(
                        scope,
                        null,
                        null,
                        new ScheduledDispatch(this, showTimer, pauseTimer, null),
                        3
                );


            } catch (final Exception exception) {
                // Any exception leaves registered false, so a later register tries again; the
                // handlers stored above stay set.
                XMediatorLogger.INSTANCE.warning_brL6HTI(logTag,
                        () -> describeRegisterFailure(this, exception));
            }
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // These callbacks only null-check their arguments through getClass(), which throws
        // NullPointerException on null.
        activity.getClass();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        activity.getClass();
        // Ignores other activities, a cleared reference, and resumes that no pause preceded.
        Activity ref = activityRef != null ? activityRef.get() : null;
        if (ref != null && activity.equals(ref) && wasPaused) {
            XMediatorLogger.INSTANCE.info_brL6HTI(logTag,
                    () -> describeResumed(this, activity));

            // The resume stopwatch restarts, and two new stopwatches go into
            // DelayedLaunchCoroutine.
            resumeTimer.startTime = resumeTimer.clock.now();
            final Stopwatch delayTimer = new Stopwatch();
            delayTimer.startTime = delayTimer.clock.now();
            final Stopwatch showTimer = new Stopwatch();
            showTimer.startTime = showTimer.clock.now();

            if (resumeJob != null) {
                resumeJob.e(null);
            }
            resumeJob = null;
            // Cleared before launching, so a second resume without another pause does not start
            // another job.
            wasPaused = false;

            resumeJob = CoroutineBuilders.launch(
                    scope,
                    null,
                    null,
                    new DelayedLaunchCoroutine(this, showTimer, delayTimer, null),
                    3
            );
        }
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        activity.getClass();
        Activity ref = activityRef != null ? activityRef.get() : null;
        if (ref != null && activity.equals(ref)) {
            // Only the register job is dropped here; resumeJob is left as it is.
            if (pauseJob != null) {
                pauseJob.e(null);
            }
            pauseJob = null;
            wasPaused = true;

            XMediatorLogger.INSTANCE.info_brL6HTI(logTag,
                    () -> describePause(this, activity));
        }
    }

    public final boolean canStartDetector(Activity activity) {
        // With the validate-activity toggle off, every activity passes. With it on, a u24 activity
        // whose lifecycle check against RESUMED fails is rejected with a warning, and any
        // finishing or destroyed activity is rejected silently.
        if (XMediatorToggles.INSTANCE.getFullscreenDetectorValidateActivity$com_weldedor_android_xmediator_core()) {
            if (activity instanceof u24
                    && !((u24) activity).getLifecycle().b().a(androidx.lifecycle.e.b.RESUMED)) {
                XMediatorLogger.INSTANCE.warning_brL6HTI(logTag,
                        () -> describeNotResumed(this));

                return false;
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The weak reference and both handlers are cleared even when not registered or when
     * unsubscribing throws. If the activity has already been collected, no application is found,
     * yet registered still becomes false.
     */
    public final void unregister() {
        if (registered) {
            try {
                Activity activity = activityRef != null ? activityRef.get() : null;
                Application app = activity != null ? activity.getApplication() : null;
                if (app != null) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
                registered = false;
                XMediatorLogger.INSTANCE.debug_brL6HTI(logTag,
                        () -> describeUnregistered(this));
            } catch (final Exception exception) {
                XMediatorLogger.INSTANCE.warning_brL6HTI(logTag,
                        () -> describeUnregisterFailure(this, exception));
            }
        }
        activityRef = null;
        callback = null;
        detectorListener = null;
    }

    public final void checkDelay(final Stopwatch timer,
                                final long actualDelayMs,
                                final long expectedDelayMs,
                                final String eventType) {
        // Overshoot is elapsed minus expected: expected 3000 with elapsed 4600 gives 1600, over
        // 1500, and a warning; elapsed 4400 gives 1400 and a debug line.
        long elapsedTime = timer.elapsed();
        long diff = elapsedTime - expectedDelayMs;
        boolean didLatePause = diff > 1500L;

        if (didLatePause) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(logTag,
                    () -> describeLateDelay(this, eventType, elapsedTime, expectedDelayMs, actualDelayMs));
        } else {
            XMediatorLogger.INSTANCE.debug_brL6HTI(logTag,
                    () -> describeMissingDelay(this, eventType, elapsedTime, actualDelayMs));
        }
    }
}

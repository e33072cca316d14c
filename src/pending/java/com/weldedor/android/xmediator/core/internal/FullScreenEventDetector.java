/*
 * Tracks one fullscreen ad presentation and warns, with an optional callback, when an expected
 * close or show never arrived. onEvent records incoming events in three flags. checkMissingClose
 * and checkMissingShow read those flags when called and, unless a dismiss or close was seen, log,
 * run their callback once and reset. reset tears down the timers and scope held by the
 * FullscreenDetector bridge and drops the callbacks and activity, but leaves the flags set.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.CancellableJob;
import unnamed.CleanupLogLambda;
import unnamed.DebugEventLambda;
import unnamed.InfoEventLambda;
import unnamed.MiscUtils;
import unnamed.MissingCloseLogLambda;
import unnamed.MissingShowLogLambda;
import unnamed.ScopeUtils;
import unnamed.StringBuilderHelper;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline.DeferredCallFunction;

/**
 *  Detects missing show or close events of fullscreen ads.
 *  Resets the detector on dismiss or show failure events and after a missing show/close is reported.
 */
public final class FullScreenEventDetector {

    public static final String TAG = Category.constructor_impl("FULLSCREEN-EVENT-DETECTOR");

    public final String logPrefix;
    /**
     * Optional link to a FullscreenDetector whose timeoutJob, checkJob, active flag and scope
     * reset tears down; when null, reset only clears this object's own fields.
     */
    public FullscreenDetector bridge;

    /**
     * One-shot listeners: each runs at most once per assignment, because the check that runs it
     * then calls reset, which sets both back to null.
     */
    public Function0<Unit> onMissingCloseCallback = null;
    public Function0<Unit> onMissingShowCallback = null;
    /**
     * Nothing in this class clears these flags, so once dismissReceived or closeReceived is true,
     * both checks return early on every later call.
     */
    public boolean showEventReceived = false;
    public boolean dismissReceived = false;
    public boolean closeReceived = false;
    public Activity currentActivity;

    /**
     * Keeps logPrefix for every log line; the getClass call makes a null coroutineDispatchers
     * throw NullPointerException here.
     */
    public FullScreenEventDetector(String logPrefix, long showTimeout, long closeTimeout, CoroutineDispatchers coroutineDispatchers) {
        coroutineDispatchers.getClass();
        this.logPrefix = logPrefix;
    }

    /**
     * Ordinals 0, 2, 3 and 5 only log and set showEventReceived. Ordinal 1 sets dismissReceived
     * and ordinal 4 sets closeReceived, and both then reset, cancelling pending bridge jobs. Any
     * other ordinal goes to MiscUtils.throwInvalidState, and a null event throws
     * NullPointerException.
     */
    public final void onEvent(ShowEventType showEventType) {
        switch (showEventType.ordinal()) {
            case 0:
                XMediatorLogger.INSTANCE.debug_brL6HTI(TAG, new DebugEventLambda(4, this, showEventType));
                showEventReceived = true;
                return;
            case 1:
                XMediatorLogger.INSTANCE.info_brL6HTI(TAG, new InfoEventLambda(this, 4));
                dismissReceived = true;
                reset();
                return;
            case 2:
            case 3: {
                XMediatorLogger.INSTANCE.debug_brL6HTI(TAG, new DebugEventLambda(4, this, showEventType));
                showEventReceived = true;
                return;
            }
            case 4:
                XMediatorLogger.INSTANCE.info_brL6HTI(TAG, new DeferredCallFunction(this, 3));
                closeReceived = true;
                reset();
                return;
            case 5:
                XMediatorLogger.INSTANCE.debug_brL6HTI(TAG, new DebugEventLambda(4, this, showEventType));
                showEventReceived = true;
                return;
            default:
                MiscUtils.throwInvalidState();
        }
    }

    /**
     * After a reset with neither flag set, a repeat call still warns, now naming "Unknown" because
     * currentActivity was nulled, but finds no callback to run.
     */
    public final void checkMissingClose() {
        if (dismissReceived || closeReceived) {
            return;
        }
        Activity activity = currentActivity;
        // Falls back to "Unknown" when no activity is set, or when the class has no simple name.
        String simpleName = activity != null ? activity.getClass().getSimpleName() : null;
        String str = simpleName != null ? simpleName : "Unknown";
        XMediatorLogger.INSTANCE.warning_brL6HTI(TAG, new MissingCloseLogLambda(3, this, str));
        // The callback is read and run before reset, since reset nulls this field.
        Function0<Unit> function0 = onMissingCloseCallback;
        if (function0 != null) {
            function0.invoke();
        }
        reset();
    }

    /**
     * Guarded by the same dismiss-or-close test as checkMissingClose; showEventReceived is not
     * consulted here and only appears in the warning text.
     */
    public final void checkMissingShow() {
        if (dismissReceived || closeReceived) {
            return;
        }
        Activity activity = currentActivity;
        String simpleName = activity != null ? activity.getClass().getSimpleName() : null;
        String str = simpleName != null ? simpleName : "Unknown";
        XMediatorLogger.INSTANCE.warning_brL6HTI(TAG, new MissingShowLogLambda(4, this, str));
        Function0<Unit> function0 = onMissingShowCallback;
        if (function0 != null) {
            function0.invoke();
        }
        reset();
    }

    /**
     * Cancels and nulls both bridge jobs before marking the bridge inactive, clearing it and
     * cancelling its scope, then drops the callbacks and activity; the three event flags keep
     * their values.
     */
    public final void reset() {
        FullscreenDetector fullscreenDetector = bridge;
        if (fullscreenDetector != null) {
            CancellableJob timeoutJob = fullscreenDetector.timeoutJob;
            if (timeoutJob != null) {
                timeoutJob.cancel(null);
            }
            fullscreenDetector.timeoutJob = null;
            CancellableJob checkJob = fullscreenDetector.checkJob;
            if (checkJob != null) {
                checkJob.cancel(null);
            }
            fullscreenDetector.checkJob = null;
            fullscreenDetector.active = false;
            fullscreenDetector.clear();
            ScopeUtils.cancel(fullscreenDetector.scope, null);
        }
        onMissingCloseCallback = null;
        onMissingShowCallback = null;
        currentActivity = null;
    }

    /**
     * Example: with activity name MainActivity and showEventReceived false, the text is logPrefix
     * followed by " Missing close detected for MainActivity with show events received: false".
     */
    public static final String missingClose$lambda$4(FullScreenEventDetector fullScreenEventDetector, String str) {
        StringBuilder sb = new StringBuilder();
        StringBuilderHelper.appendParts(sb, fullScreenEventDetector.logPrefix, " Missing close detected for ", str, " with show events received: ");
        sb.append(fullScreenEventDetector.showEventReceived);
        return sb.toString();
    }

    public static final String missingShow$lambda$5(FullScreenEventDetector fullScreenEventDetector, String str) {
        StringBuilder sb = new StringBuilder();
        StringBuilderHelper.appendParts(sb, fullScreenEventDetector.logPrefix, " Missing show detected for ", str, " with show events received: ");
        sb.append(fullScreenEventDetector.showEventReceived);
        return sb.toString();
    }

    public static final String _init_$lambda$0(FullScreenEventDetector fullScreenEventDetector, ShowEventType showEventType) {
        return fullScreenEventDetector.logPrefix + " Show event received (" + showEventType + ")";
    }

    public static final String onEvent$lambda$0(FullScreenEventDetector fullScreenEventDetector) {
        return fullScreenEventDetector.logPrefix.concat(" Dismiss event received, cancelling validation");
    }

    public static final String onEvent$lambda$1(FullScreenEventDetector fullScreenEventDetector) {
        return fullScreenEventDetector.logPrefix.concat(" Show failed, cancelling validation");
    }

    /**
     * Logs through the cleanup lambda, then resets; the event flags are not touched.
     */
    public final void cleanup() {
        XMediatorLogger.INSTANCE.debug_brL6HTI(TAG, new CleanupLogLambda(this, 6));
        reset();
    }

    public static final String cleanup$lambda$0(FullScreenEventDetector fullScreenEventDetector) {
        return fullScreenEventDetector.logPrefix.concat(" Cleaning up");
    }
}

/*
 * Tracks automatic UI events for a recording session. The Emitter2 from getConfig receives
 * activity, fragment, recording and app-exit callbacks, sends activity and fragment start and stop
 * to ScreenTracker, and remembers the focused view per screen. While started is true and
 * registered is false, register2 installs the crash handler (unless crash tracking is disabled), a
 * default network callback, a touch-polling executor, a keyboard layout listener and an
 * orientation listener. unregister2 removes them and clears registered. Registration is only
 * reached after onRecordingStarted has set started.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode;
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewState;
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewType;
import com.smartlook.sdk.smartlook.core.api.annotation.CrashTrackingMode;
import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AutomaticEventDetectionHandler2 implements NamedHolder {

    /**
     * The five collaborators are set once by the constructor; register2 and unregister2 read and
     * write their fields directly (previousHandler, networkCallback, listenerReference).
     */
    public final ScreenTracker screenTracker;
    public final LayoutListenerHolder layoutListenerHolder;
    public final CrashTrackingHandler crashTrackingHandler;
    public final ThreadHandler threadHandler;
    public final NetworkCallbackHolder networkCallbackHolder;
    /**
     * Keyed by the activity's hashCode as an Integer; register2 puts a listener under that key and
     * unregister2 disables and removes it with the same key.
     */
    public final LinkedHashMap orientationListeners;
    /**
     * True from onRecordingStarted until onRecordingStopped; it gates activity view tracking and
     * every registration.
     */
    public final AtomicBoolean started;
    /**
     * Set at the end of register2 and cleared at the end of unregister2; together with started it
     * keeps register2 from running twice in a row.
     */
    public final AtomicBoolean registered;
    /**
     * Replaced by a new two-thread pool on each register2; the pool made in the constructor has
     * nothing scheduled on it here and is shut down by the first register2 or unregister2.
     */
    public ScheduledThreadPoolExecutor touchExecutor;
    /**
     * Held weakly so a stopped activity can still be collected; set on create and start, cleared
     * when the current activity stops.
     */
    public WeakReference<Activity> activityReference;
    /**
     * Maps a screen name to the last view that gained focus on it; written by trackFocusEnter and
     * read on resume, pause and start.
     */
    public final HashMap<String, WeakReference<View>> focusedViews;
    /**
     * Time in milliseconds of the last focus enter; null until the first one, in which case a
     * focus exit reports -1 as its duration.
     */
    public Long focusStartTime;
    /**
     * While true, trackFocusExit keeps the screen's entry in focusedViews, and the next
     * onActivityStarted replays a focus enter for that view.
     */
    public boolean restoreFocus;
    /**
     * Last rotation value tracked; checkOrientationChange treats 0 as unknown.
     */
    public int lastOrientation;
    /**
     * Non-null only between an activity's resume and its pause.
     */
    public FocusChangeListener focusChangeListener;

    public AutomaticEventDetectionHandler2(ScreenTracker screenTracker, LayoutListenerHolder layoutPeer, CrashTrackingHandler crashTracker, ThreadHandler dispatcher, NetworkCallbackHolder networkPeer) {
        this.screenTracker = screenTracker;
        this.layoutListenerHolder = layoutPeer;
        this.crashTrackingHandler = crashTracker;
        this.threadHandler = dispatcher;
        this.networkCallbackHolder = networkPeer;
        // Creating a pool here means unregister2 and register2 can call isShutdown on
        // touchExecutor without a null check.
        this.touchExecutor = new ScheduledThreadPoolExecutor(2, new NamedThreadFactory("touch"));
        this.focusedViews = new HashMap<>();
        this.orientationListeners = new LinkedHashMap();
        this.started = new AtomicBoolean(false);
        this.registered = new AtomicBoolean(false);
    }

    @Override
    public String getName() {
        // getCanonicalName can return null, so the empty string is returned instead of null.
        String canonicalName = AutomaticEventDetectionHandler2.class.getCanonicalName();
        return canonicalName == null ? "" : canonicalName;
    }

    @Override
    public final Emitter2 getConfig() {
        // Each call returns a new listener object; all of its callbacks act on this handler's
        // shared fields.
        return new Emitter2() {

            @Override
            public void onActivityResumed(Activity activity) {
                AutomaticEventDetectionHandler2 ael = AutomaticEventDetectionHandler2.this;
                // A new listener is made on every resume so that onActivityPaused removes exactly
                // the instance added here.
                ael.focusChangeListener = new FocusChangeListener(ael);
                View decorView = activity.getWindow().getDecorView();
                decorView.getViewTreeObserver().addOnGlobalFocusChangeListener(AutomaticEventDetectionHandler2.this.focusChangeListener);
                // restoreFocus ends up true only if this screen's remembered view still exists and
                // already has focus; a collected or unfocused view gives false.
                WeakReference weakReference = (WeakReference) AutomaticEventDetectionHandler2.this.focusedViews.get(ViewHierarchy.getScreenName(activity));
                boolean z = false;
                if (weakReference != null) {
                    View view = (View) weakReference.get();
                    if (view != null && view.hasFocus()) {
                        z = true;
                    }
                }
                AutomaticEventDetectionHandler2.this.restoreFocus = z;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The null check keeps a pause that had no matching resume from touching the view
                // tree observer.
                if (AutomaticEventDetectionHandler2.this.focusChangeListener != null) {
                    View decorView = activity.getWindow().getDecorView();
                    decorView.getViewTreeObserver().removeOnGlobalFocusChangeListener(AutomaticEventDetectionHandler2.this.focusChangeListener);
                    AutomaticEventDetectionHandler2.this.focusChangeListener = null;
                }
                WeakReference weakReference = (WeakReference) AutomaticEventDetectionHandler2.this.focusedViews.get(ViewHierarchy.getScreenName(activity));
                if (weakReference != null) {
                    View view = (View) weakReference.get();
                    if (view != null) {
                        // restoreFocus is set before trackFocusExit so that the exit keeps this
                        // screen's view in focusedViews, ready to be replayed on the next start.
                        AutomaticEventDetectionHandler2.this.restoreFocus = true;
                        AutomaticEventDetectionHandler2.trackFocusExit(AutomaticEventDetectionHandler2.this, view);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity) {
                AutomaticEventDetectionHandler2.this.activityReference = new WeakReference<>(activity);
                // Registering here covers an activity created after recording began, so nothing
                // waits for onActivityStarted.
                if (AutomaticEventDetectionHandler2.isStartedNotRegistered(AutomaticEventDetectionHandler2.this)) {
                    AutomaticEventDetectionHandler2.register2(AutomaticEventDetectionHandler2.this, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AutomaticEventDetectionHandler2.this.activityReference = new WeakReference<>(activity);
                // Registration runs before the START view event, so listeners are in place for the
                // first activity seen after recording starts.
                if (AutomaticEventDetectionHandler2.isStartedNotRegistered(AutomaticEventDetectionHandler2.this)) {
                    AutomaticEventDetectionHandler2.register2(AutomaticEventDetectionHandler2.this, activity);
                }
                if (AutomaticEventDetectionHandler2.this.started.get()) {
                    ScreenTracker screenTracker = AutomaticEventDetectionHandler2.this.screenTracker;
                    String screenName = ViewHierarchy.getScreenName(activity);
                    ViewType viewType = ViewType.ACTIVITY;
                    ViewState viewState = ViewState.START;
                    screenTracker.trackView(screenName, viewType, viewState, false);
                }
                // Replays a focus enter for the view remembered at pause and then clears the flag;
                // if that view was collected, the flag stays set.
                if (AutomaticEventDetectionHandler2.this.restoreFocus) {
                    WeakReference weakReference = (WeakReference) AutomaticEventDetectionHandler2.this.focusedViews.get(ViewHierarchy.getScreenName(activity));
                    if (weakReference != null) {
                        View view = (View) weakReference.get();
                        if (view != null) {
                            AutomaticEventDetectionHandler2.trackFocusEnter(AutomaticEventDetectionHandler2.this, view);
                            AutomaticEventDetectionHandler2.this.restoreFocus = false;
                        }
                    }
                }
            }

            @Override
            public void onRecordingStarted() {
                // started is set first because the register2 guard reads it; with no live
                // activity, registration waits for the next create or start.
                AutomaticEventDetectionHandler2.this.started.set(true);
                WeakReference<Activity> weakReference = AutomaticEventDetectionHandler2.this.activityReference;
                if (weakReference != null) {
                    Activity activity = weakReference.get();
                    // Returns when the activity has been collected or a registration is already
                    // active.
                    if (activity == null || !AutomaticEventDetectionHandler2.isStartedNotRegistered(AutomaticEventDetectionHandler2.this)) {
                        return;
                    }
                    AutomaticEventDetectionHandler2.register2(AutomaticEventDetectionHandler2.this, activity);
                }
            }

            @Override
            public void onApplicationCrash(Throwable throwable) {
                // Passing null tears down only the executor, the crash handler and the network
                // callback; the layout and orientation listeners of the activity stay attached.
                AutomaticEventDetectionHandler2.this.unregister2(null);
            }

            @Override
            public void onApplicationClosed() {
                AutomaticEventDetectionHandler2.this.unregister2(null);
            }

            @Override
            public void onRecordingStopped() {
                // started is cleared before unregistering, so later activity callbacks cannot
                // register again until recording restarts.
                AutomaticEventDetectionHandler2.this.started.set(false);
                WeakReference<Activity> weakReference = AutomaticEventDetectionHandler2.this.activityReference;
                AutomaticEventDetectionHandler2.this.unregister2(weakReference == null ? null : weakReference.get());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // If the stopped activity is the current one, until the next start focus tracking
                // does nothing and checkOrientationChange reads rotation 0.
                WeakReference<Activity> currentReference = AutomaticEventDetectionHandler2.this.activityReference;
                // A reference whose activity was collected is cleared too, not only one that
                // matches the stopped activity.
                Activity currentActivity = currentReference == null ? null : currentReference.get();
                if (currentActivity == null || currentActivity == activity) {
                    AutomaticEventDetectionHandler2.this.activityReference = null;
                }
                if (AutomaticEventDetectionHandler2.this.started.get()) {
                    ScreenTracker screenTracker = AutomaticEventDetectionHandler2.this.screenTracker;
                    String screenName = ViewHierarchy.getScreenName(activity);
                    ViewType viewType = ViewType.ACTIVITY;
                    ViewState viewState = ViewState.STOP;
                    screenTracker.trackView(screenName, viewType, viewState, false);
                }
                // Every stop unregisters and clears registered, so the next start registers
                // against the new activity. An activity that already started is registered here.
                AutomaticEventDetectionHandler2.this.unregister2(activity);
                if (currentActivity != null && currentActivity != activity && AutomaticEventDetectionHandler2.isStartedNotRegistered(AutomaticEventDetectionHandler2.this)) {
                    AutomaticEventDetectionHandler2.register2(AutomaticEventDetectionHandler2.this, currentActivity);
                }
            }

            @Override
            public void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
                // Fragment start and stop are passed to the tracker whether or not recording has
                // started.
                AutomaticEventDetectionHandler2.this.screenTracker.trackFragment(fragment, ViewState.START);
            }

            @Override
            public void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
                AutomaticEventDetectionHandler2.this.screenTracker.trackFragment(fragment, ViewState.STOP);
            }
        };
    }

    /**
     * Sends an OrientationEvent only when the stored tracking mode allows it and the tracker has a
     * sink.
     */
    public final void trackOrientation(int orientation) {
        ScreenTracker screenTracker = this.screenTracker;
        EventTrackingMode eventTrackingMode = EventTrackingMode.IGNORE_USER_INTERACTION;
        if (TrackingModeStore.shouldTrack(eventTrackingMode)) {
            EventSink eventSink = screenTracker.getEventSink();
            if (eventSink != null) {
                eventSink.add(new OrientationEvent(orientation, new EventMetadata(0L, null, null, 15)));
            }
        }
        // lastOrientation is updated even when no event was sent, so a suppressed change is not
        // reported again by checkOrientationChange.
        this.lastOrientation = orientation;
    }

    /**
     * Compares the current activity's display rotation with lastOrientation and tracks only a real
     * change between two nonzero values.
     */
    public final void checkOrientationChange() {
        WeakReference<Activity> weakReference = this.activityReference;
        Activity activity;
        int displayRotation;
        if (weakReference != null && (activity = weakReference.get()) != null) {
            displayRotation = OrientationHelper.getDisplayRotation(activity);
        } else {
            displayRotation = 0;
        }
        // The first nonzero reading only seeds the value: with lastOrientation 0 and a reading of
        // 1, lastOrientation becomes 1 and nothing is tracked.
        if (this.lastOrientation == 0) {
            this.lastOrientation = displayRotation;
        }
        int i = this.lastOrientation;
        // Zero on either side means unknown. With lastOrientation 1 and a reading of 3, the change
        // is logged and 3 is tracked; a reading of 0 (no activity) does nothing.
        if (i == 0 || displayRotation == 0 || displayRotation == i) {
            return;
        }
        LogListener logListener = SdkLogger.listener;
        LogAspect logAspect = LogAspect.ORIENTATION_CHANGES;
        LogSeverity logSeverity = LogSeverity.DEBUG;
        // The debug line is built only when the allowance result is its first constant, so the
        // string concatenation is skipped when logging is off.
        if (SdkLogger.checkAllowance(logAspect, false, logSeverity).ordinal() == 0) {
            LogHelper.closeAndLog(new StringBuilder().append("checkOrientationChange() tracking manually detected orientation change: activityOrientation = " + MediaHelpers.orientationName(displayRotation) + ", lastTrackedOrientation = " + MediaHelpers.orientationName(this.lastOrientation)).append(", [logAspect: ").append(logAspect), ']', logAspect, logSeverity, "AutomaticEventDetectionHandler");
        }
        trackOrientation(displayRotation);
    }

    /**
     * Tears down in a fixed order: touch executor, crash handler, network callback, and then, only
     * for a non-null activity, the keyboard layout listener and that activity's orientation
     * listener. registered is cleared last on every path.
     */
    public final void unregister2(Activity activity) {
        if (!this.touchExecutor.isShutdown()) {
            this.touchExecutor.shutdown();
        }
        CrashTrackingHandler crashTrackingHandler = this.crashTrackingHandler;
        crashTrackingHandler.getClass();
        LogListener logListener = SdkLogger.listener;
        LogAspect logAspect = LogAspect.CRASH_TRACKING;
        LogSeverity logSeverity = LogSeverity.DEBUG;
        if (SdkLogger.checkAllowance(logAspect, true, logSeverity).ordinal() == 0) {
            SdkLogger.log(logAspect, logSeverity, "CrashTrackingHandler", MessageHelper.concat("unregister() called, [logAspect: ", logAspect, ']'));
        }
        // Puts back the handler that register2 saved. previousHandler is then nulled, so a second
        // unregister has nothing left to restore.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = crashTrackingHandler.previousHandler;
        if (uncaughtExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        crashTrackingHandler.previousHandler = null;
        NetworkCallbackHolder networkCallbackHolder = this.networkCallbackHolder;
        networkCallbackHolder.getClass();
        // Any exception from the connectivity service is swallowed so the rest of the teardown
        // still runs.
        try {
            NetworkChangeCallback networkChangeCallback = networkCallbackHolder.networkCallback;
            if (networkChangeCallback != null) {
                Object value = networkCallbackHolder.connectivityManager.getValue();
                ((ConnectivityManager) value).unregisterNetworkCallback(networkChangeCallback);
            }
        } catch (Exception unused) {
        }
        if (activity != null) {
            LayoutListenerHolder layoutListenerHolder = this.layoutListenerHolder;
            layoutListenerHolder.getClass();
            Reference reference = layoutListenerHolder.listenerReference;
            if (reference != null) {
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) reference.get();
                ArrayList<HierarchyEntry> entries = ViewHierarchy.entries;
                View findViewById = null;
                ViewTreeObserver viewTreeObserver;
                // Any exception leaves the content view null, which skips the listener removal but
                // still clears the stored reference below.
                try {
                    findViewById = activity.findViewById(android.R.id.content);
                } catch (Exception unused2) {
                }
                if (findViewById != null && (viewTreeObserver = findViewById.getViewTreeObserver()) != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
                // The weak reference is cleared and dropped even when the listener could not be
                // removed from a view.
                Reference reference2 = layoutListenerHolder.listenerReference;
                reference2.clear();
                layoutListenerHolder.listenerReference = null;
            }
            LinkedHashMap linkedHashMap = this.orientationListeners;
            LogListener logListener2 = SdkLogger.listener;
            LogAspect logAspect2 = LogAspect.ORIENTATION_CHANGES;
            LogSeverity logSeverity2 = LogSeverity.DEBUG;
            if (SdkLogger.checkAllowance(logAspect2, false, logSeverity2).ordinal() == 0) {
                SdkLogger.log(logAspect2, logSeverity2, "AutomaticEventDetectionHandler", JsonHelper.finish(new StringBuilder().append("unregisterOrientationChangeListener() called with: activity = " + LogFormatter.format(activity, false)).append(", [logAspect: "), logAspect2, ']'));
            }
            // Same key register2 used, the Integer hashCode of this activity; a different activity
            // instance will not match.
            int hashCode = activity.hashCode();
            try {
                // A missing key is only logged as a failed unregister, and the map is left
                // unchanged.
                if (linkedHashMap.containsKey(Integer.valueOf(hashCode))) {
                    OrientationEventListener orientationListener = (BaseOrientationListener) linkedHashMap.get(Integer.valueOf(hashCode));
                    if (orientationListener != null) {
                        orientationListener.disable();
                    }
                    linkedHashMap.remove(Integer.valueOf(hashCode));
                    if (SdkLogger.checkAllowance(logAspect2, false, logSeverity2).ordinal() == 0) {
                        StringBuilder sb = new StringBuilder("unregisterOrientationChangeListener() unregistered successfully: key = ");
                        sb.append(hashCode);
                        String str = ", [logAspect: " + logAspect2 + "]";
                        SdkLogger.log(logAspect2, logSeverity2, "AutomaticEventDetectionHandler", sb.toString() + str);
                    }
                } else if (SdkLogger.checkAllowance(logAspect2, false, logSeverity2).ordinal() == 0) {
                    StringBuilder sb2 = new StringBuilder("unregisterOrientationChangeListener() unregistering failed: key = ");
                    sb2.append(hashCode);
                    String str2 = ", [logAspect: " + logAspect2 + "]";
                    SdkLogger.log(logAspect2, logSeverity2, "AutomaticEventDetectionHandler", sb2.toString() + str2);
                }
            } catch (Exception e) {
                LogListener logListener3 = SdkLogger.listener;
                LogAspect logAspect3 = LogAspect.ORIENTATION_CHANGES;
                LogSeverity logSeverity3 = LogSeverity.DEBUG;
                if (SdkLogger.checkAllowance(logAspect3, false, logSeverity3).ordinal() == 0) {
                    SdkLogger.log(logAspect3, logSeverity3, "AutomaticEventDetectionHandler", JsonHelper.finish(new StringBuilder().append("unregisterOrientationChangeListener() exception = " + LogFormatter.format(e, false)).append(", [logAspect: "), logAspect3, ']'));
                }
            }
        }
        // Reached on every path, including a null activity and a swallowed exception, so a later
        // guarded call can register again.
        this.registered.set(false);
    }

    /**
     * Does nothing without a live current activity. Otherwise it records the start time and this
     * view under the screen name, then posts a FocusRunnable to the view's queue.
     */
    public static final void trackFocusEnter(AutomaticEventDetectionHandler2 automaticEventDetectionHandler2, View view) {
        ArrayList<HierarchyEntry> entries = ViewHierarchy.entries;
        WeakReference<Activity> weakReference = automaticEventDetectionHandler2.activityReference;
        if (weakReference != null) {
            Activity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            String screenName = ViewHierarchy.getScreenName(activity);
            automaticEventDetectionHandler2.focusStartTime = Long.valueOf(System.currentTimeMillis());
            automaticEventDetectionHandler2.focusedViews.put(screenName, new WeakReference<>(view));
            view.post(new FocusRunnable(automaticEventDetectionHandler2, view));
        }
    }

    /**
     * Needs a live current activity. The selector's duration is now minus focusStartTime: entered
     * at 1000 ms and exited at 1750 ms gives 750, and with no start time it is -1.
     */
    public static final void trackFocusExit(AutomaticEventDetectionHandler2 automaticEventDetectionHandler2, View view) {
        ArrayList<HierarchyEntry> entries = ViewHierarchy.entries;
        WeakReference<Activity> weakReference = automaticEventDetectionHandler2.activityReference;
        if (weakReference != null) {
            Activity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            String screenName = ViewHierarchy.getScreenName(activity);
            // While a focus is to be restored, the screen's entry is kept so that
            // onActivityStarted can find the view.
            if (!automaticEventDetectionHandler2.restoreFocus) {
                automaticEventDetectionHandler2.focusedViews.remove(screenName);
            }
            WeakReference<Activity> weakReference2 = automaticEventDetectionHandler2.activityReference;
            Long l = automaticEventDetectionHandler2.focusStartTime;
            Selector obtainSelector = MergedSdkHelpers.obtainSelector(weakReference2, view, "focus_exit", l == null ? -1L : System.currentTimeMillis() - l.longValue());
            // obtainSelector can return null, and then nothing is registered with the tracker.
            if (obtainSelector != null) {
                automaticEventDetectionHandler2.screenTracker.registerListener(obtainSelector);
            }
        }
    }

    /**
     * Installs the per-session hooks for activity. In this class it is only called behind
     * isStartedNotRegistered, and it sets registered at the end.
     */
    public static final void register2(AutomaticEventDetectionHandler2 automaticEventDetectionHandler2, Activity activity) {
        CrashTrackingHandler crashTrackingHandler = automaticEventDetectionHandler2.crashTrackingHandler;
        crashTrackingHandler.getClass();
        // The crash tracking mode comes from app preferences; a stored -1, also the default when
        // the key is absent, maps to CrashTrackingMode.DEFAULT.
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences("SMART_LOOK_SDK", 0);
        int storedMode = sharedPreferences.getInt("CRASH_TRACKING_MODE", -1);
        Integer valueOf = storedMode == -1 ? null : Integer.valueOf(storedMode);
        CrashTrackingMode crashTrackingMode = valueOf == null ? CrashTrackingMode.DEFAULT : CrashTrackingMode.Companion.a(valueOf.intValue());
        if (crashTrackingMode != CrashTrackingMode.DISABLE) {
            if (crashTrackingMode != CrashTrackingMode.FORCE) {
                int trackingState = CrashTrackingHandler.trackingState;
            }
            LogListener logListener = SdkLogger.listener;
            LogAspect logAspect = LogAspect.CRASH_TRACKING;
            LogSeverity logSeverity = LogSeverity.DEBUG;
            if (SdkLogger.checkAllowance(logAspect, true, logSeverity).ordinal() == 0) {
                SdkLogger.log(logAspect, logSeverity, "CrashTrackingHandler", MessageHelper.concat("register() called, [logAspect: ", logAspect, ']'));
            }
            // The current default handler is saved before it is replaced so that unregister2 can
            // restore it.
            crashTrackingHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(crashTrackingHandler));
            ThreadHandler threadHandler = automaticEventDetectionHandler2.threadHandler;
            threadHandler.getClass();
            // The timer bound to the thread handler is started only on this branch, so it is not
            // started when crash tracking is disabled.
            TimerState timerState = new TimerState(new BridgeHolder(threadHandler));
            timerState.running = true;
            timerState.start();
        }
        NetworkCallbackHolder networkCallbackHolder = automaticEventDetectionHandler2.networkCallbackHolder;
        networkCallbackHolder.getClass();
        // The callback is stored before registration is attempted, so unregister2 finds it even if
        // registration threw.
        NetworkChangeCallback networkChangeCallback = new NetworkChangeCallback(networkCallbackHolder);
        networkCallbackHolder.networkCallback = networkChangeCallback;
        try {
            Object value = networkCallbackHolder.connectivityManager.getValue();
            ((ConnectivityManager) value).registerDefaultNetworkCallback(networkChangeCallback);
        } catch (Exception unused) {
        }
        WindowEventCallbackRegistrar windowEventCallbackRegistrar = new WindowEventCallbackRegistrar(automaticEventDetectionHandler2, activity);
        // Any earlier executor is shut down before a new one is made, so at most one poller from
        // this class runs. The registrar runs at once and then every 100 ms.
        if (automaticEventDetectionHandler2.touchExecutor.isShutdown() == false) {
            automaticEventDetectionHandler2.touchExecutor.shutdown();
        }
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(2, new NamedThreadFactory("touch"));
        scheduledThreadPoolExecutor.scheduleAtFixedRate(windowEventCallbackRegistrar, 0L, 100L, TimeUnit.MILLISECONDS);
        automaticEventDetectionHandler2.touchExecutor = scheduledThreadPoolExecutor;
        LayoutListenerHolder layoutListenerHolder = automaticEventDetectionHandler2.layoutListenerHolder;
        CueList cueList = new CueList(automaticEventDetectionHandler2);
        layoutListenerHolder.getClass();
        // 0 = registered, 1 = no activity, 2 = content view not found
        int registerResult = 2;
        if (activity == null) {
            registerResult = 1;
        } else {
            ArrayList<HierarchyEntry> entries = ViewHierarchy.entries;
            View view = null;
            try {
                view = activity.findViewById(android.R.id.content);
            } catch (Exception unused2) {
            }
            // The holder keeps only a weak reference to the listener; the view's tree observer
            // holds the listener for as long as it is attached.
            if (view != null) {
                KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(layoutListenerHolder, view, cueList);
                view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardVisibilityListener);
                layoutListenerHolder.listenerReference = new WeakReference<>(keyboardVisibilityListener);
                registerResult = 0;
            }
        }
        LogListener logListener2 = SdkLogger.listener;
        LogAspect logAspect3 = LogAspect.AUTOMATIC_EVENT_DETECTION;
        // A successful registration logs at VERBOSE and a failure at DEBUG; result 2 is reported
        // as "FAILED (Unknown error)".
        LogSeverity logSeverity3 = registerResult == 0 ? LogSeverity.VERBOSE : LogSeverity.DEBUG;
        if (SdkLogger.checkAllowance(logAspect3, true, logSeverity3).ordinal() == 0) {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendAll("registerKeyboardCallback() called with: registerResult = ", registerResult != 0 ? registerResult != 1 ? "FAILED (Unknown error)" : "FAILED (Activity null)" : "SUCCESSFUL", builder, ", [logAspect: ", logAspect3);
            LogHelper.closeAndLog(builder, ']', logAspect3, logSeverity3, "AutomaticEventDetectionHandler");
        }
        LogAspect logAspect4 = LogAspect.ORIENTATION_CHANGES;
        LogSeverity logSeverity4 = LogSeverity.DEBUG;
        if (SdkLogger.checkAllowance(logAspect4, false, logSeverity4).ordinal() == 0) {
            SdkLogger.log(logAspect4, logSeverity4, "AutomaticEventDetectionHandler", JsonHelper.finish(new StringBuilder().append("registerOrientationChangeListener() called with: activity = " + LogFormatter.format(activity, false)).append(", [logAspect: "), logAspect4, ']'));
        }
        // Keyed by the activity's hashCode, which unregister2 uses to find and disable this
        // listener.
        Integer key = Integer.valueOf(activity.hashCode());
        OrientationEventListener orientationListener = new AutomaticOrientationListener(automaticEventDetectionHandler2, activity);
        // A failed enable is only logged; the listener is still stored and registered is still set
        // below.
        try {
            orientationListener.enable();
        } catch (Exception e) {
            LogListener logListener3 = SdkLogger.listener;
            LogAspect logAspect5 = LogAspect.ORIENTATION_CHANGES;
            LogSeverity logSeverity5 = LogSeverity.DEBUG;
            if (SdkLogger.checkAllowance(logAspect5, false, logSeverity5).ordinal() == 0) {
                SdkLogger.log(logAspect5, logSeverity5, "AutomaticEventDetectionHandler", JsonHelper.finish(new StringBuilder().append("registerOrientationChangeListener() exception = " + LogFormatter.format(e, false)).append(", [logAspect: "), logAspect5, ']'));
            }
        }
        automaticEventDetectionHandler2.orientationListeners.put(key, orientationListener);
        automaticEventDetectionHandler2.registered.set(true);
    }

    /**
     * True only while recording is started and nothing is registered; each register2 call in this
     * class checks it first.
     */
    public static final boolean isStartedNotRegistered(AutomaticEventDetectionHandler2 automaticEventDetectionHandler2) {
        return automaticEventDetectionHandler2.started.get() && !automaticEventDetectionHandler2.registered.get();
    }
}

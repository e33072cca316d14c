/*
 * Finds the root views attached to the app's windows, starts frame-metrics tracking on each
 * untracked window, and installs touch interceptors for automatic event detection. It reads root
 * views through reflection on WindowManager's mGlobal and drops the activity's decor view. It
 * pairs each remaining view with its Window or PopupWindow owner, then puts the activity's content
 * view, paired with the activity window, at the front. Frame-metric listeners and their start
 * times live in FrameMetricsRegistry's weak maps, and each installer's result is logged per root
 * view.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class WindowEventCallbackRegistrar implements Runnable {
    public final Activity activity;
    public final AutomaticEventDetectionHandler2 eventHandler;

    public WindowEventCallbackRegistrar(AutomaticEventDetectionHandler2 eventDetectionHandler2, Activity activity) {
        this.eventHandler = eventDetectionHandler2;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArrayList<ViewHierarchyEntry> entries = ViewHierarchy.entries;
        Activity activity = this.activity;
        // A null activity throws here, before any work is done.
        activity.getClass();
        ArrayList rootViews;
        // Root views of all windows are read from the WindowManager's global instance
        try {
            WindowManager windowManager = activity.getWindowManager();
            windowManager.getClass();
            Object windowManagerGlobal = ReflectionHelper.readField("mGlobal", windowManager);
            // A missing field, a null view array or any reflection failure gives an empty list.
            // The run then continues with only the content-view pair.
            if (windowManagerGlobal != null) {
                Object[] views = WindowManagerGlobalAccessor.getViews(windowManagerGlobal);
                if (views != null) {
                    rootViews = ViewHierarchy.toViewList(views);
                } else {
                    rootViews = new ArrayList<>();
                }
            } else {
                rootViews = new ArrayList<>();
            }
        } catch (Exception e) {
            rootViews = new ArrayList<>();
        }
        View decorView = activity.getWindow().peekDecorView();
        // peekDecorView returns null when the decor view has not been created yet, and this call
        // then throws before the loop.
        decorView.getClass();
        int rootViewCount = rootViews.size();
        View activityDecorView = null;
        for (int i = 0; i < rootViewCount; i++) {
            View view = (View) rootViews.get(i);
            if (decorView.equals(view)) {
                activityDecorView = view;
                break;
            }
        }
        // The decor view is removed because the activity window is added back later through the
        // content-view pair, so that window is handled only once.
        if (activityDecorView != null) {
            rootViews.remove(activityDecorView);
        }
        ArrayList viewWindowPairs = new ArrayList<>(CollectionUtils.computeCapacity(rootViews, 10));
        int remainingCount = rootViews.size();
        for (int i = 0; i < remainingCount; i++) {
            View rootView = (View) rootViews.get(i);
            rootView.getClass();
            // The owning window is held by the decor view's outer-class or window field
            Object owner = (Window) ReflectionHelper.readMatchingField(rootView,
                    ListUtils.listOf(new String[]{null, "com.android.internal.policy.PhoneWindow$DecorView",
                    "com.android.internal.policy.impl.PhoneWindow$DecorView"}),
                    ListUtils.listOf(new String[]{"mWindow", "this$0", "this$0"}), Window.class);
            // Views that are not decor views fall back to a PopupWindow lookup. If both lookups
            // fail, the owner stays null and that pair later gets no installer.
            if (owner == null) {
                owner = (PopupWindow) ReflectionHelper.readMatchingField(rootView,
                        ListUtils.listOf(new String[]{"android.widget.PopupWindow$PopupDecorView",
                        "android.widget.PopupWindow$PopupViewContainer"}), ListUtils.listOf(new String[]{"this$0", "this$0"}),
                        PopupWindow.class);
            }
            viewWindowPairs.add(new ViewWindowPair(rootView, owner));
        }
        ArrayList pairs = new ArrayList<>(viewWindowPairs);
        ArrayList owners = new ArrayList<>(CollectionUtils.computeCapacity(pairs, 10));
        int pairCount = pairs.size();
        for (int i = 0; i < pairCount; i++) {
            owners.add(((ViewWindowPair) pairs.get(i)).window);
        }
        ArrayList windows = new ArrayList<>();
        int ownerCount = owners.size();
        // Popup and null owners are filtered out, so frame metrics are tracked only for Window
        // objects.
        for (int i = 0; i < ownerCount; i++) {
            Object next = owners.get(i);
            Window window;
            if (next instanceof Window) {
                window = (Window) next;
            } else {
                window = null;
            }
            if (window != null) {
                windows.add(window);
            }
        }
        ArrayList unregisteredWindows = new ArrayList<>();
        int windowCount = windows.size();
        for (int i = 0; i < windowCount; i++) {
            Object next = windows.get(i);
            Window window = (Window) next;
            WeakHashMap listeners = FrameMetricsRegistry.listeners;
            // A window already in the listeners map is skipped, so repeated runs do not add a
            // second listener. A null map treats every window as new.
            if ((listeners != null ? (Window.OnFrameMetricsAvailableListener) listeners.get(window) : null) == null) {
                unregisteredWindows.add(next);
            }
        }
        int unregisteredCount = unregisteredWindows.size();
        for (int i = 0; i < unregisteredCount; i++) {
            Window window = (Window) unregisteredWindows.get(i);
            FrameMetricsListener frameMetricsListener = FrameMetricsListener.INSTANCE;
            WeakHashMap startTimes = FrameMetricsRegistry.startTimes;
            if (startTimes != null) {
                // The start time is recorded before registration, even if the registration below
                // then fails.
                startTimes.put(window, System.currentTimeMillis());
            }
            try {
                Looper mainLooper = Looper.getMainLooper();
                // Metrics are delivered on the main looper. A failure here is swallowed and leaves
                // the window out of the listeners map, so the next run tries it again.
                window.addOnFrameMetricsAvailableListener(frameMetricsListener, new Handler(mainLooper));
                WeakHashMap listeners = FrameMetricsRegistry.listeners;
                if (listeners != null) {
                    listeners.put(window, frameMetricsListener);
                }
            } catch (Exception e) {}
        }
        ArrayList<ViewHierarchyEntry> currentEntries = ViewHierarchy.entries;
        View contentView = null;
        // If findViewById throws, contentView stays null and the pair is still added with the
        // activity window.
        try {
            contentView = activity.findViewById(android.R.id.content);
        } catch (Exception e) {}
        Window activityWindow = activity.getWindow();
        // Inserted at index 0, so the activity window's installer runs first.
        pairs.add(0, new ViewWindowPair(contentView, activityWindow));
        ArrayList installers = new ArrayList<>();
        int allPairCount = pairs.size();
        for (int i = 0; i < allPairCount; i++) {
            ViewWindowPair viewWindowPair = (ViewWindowPair) pairs.get(i);
            Object owner = viewWindowPair.window;
            View view = viewWindowPair.view;
            // installers keeps the same length and order as pairs, which the logging loop relies
            // on when it reads pairs.get(i). A null entry marks a view whose owner is neither a
            // Window nor a PopupWindow.
            if (owner instanceof Window) {
                installers.add(new WindowCallbackInstaller((Window) owner, view));
            } else if (owner instanceof PopupWindow) {
                installers.add(new PopupTouchInterceptor((PopupWindow) owner, view));
            } else {
                installers.add(null);
            }
        }
        int installerCount = installers.size();
        for (int i = 0; i < installerCount; i++) {
            PopupInterceptorBase popupInterceptorBase = (PopupInterceptorBase) installers.get(i);
            int state;
            if (popupInterceptorBase != null) {
                AutomaticEventDetectionHandler2 automaticEventDetectionHandler2 = this.eventHandler;
                state = popupInterceptorBase.interceptTouch(new SmartlookBridge(automaticEventDetectionHandler2), new AutomaticEventDetectionHandler(automaticEventDetectionHandler2), new TouchDispatchContext());
            } else {
                // State 3 is logged as an unsupported view.
                state = 3;
            }
            LogListener logListener = AsyncHost.logListener;
            LogAspect logAspect = LogAspect.AUTOMATIC_EVENT_DETECTION;
            // State 1 is logged at VERBOSE and every other state at DEBUG.
            LogSeverity logSeverity = state == 1 ? LogSeverity.VERBOSE : LogSeverity.DEBUG;
            // The message is built only when the level lookup for this aspect and severity returns
            // ordinal 0.
            if (AsyncHost.getAspectLevel(logAspect, true, logSeverity).ordinal() == 0) {
                // States 0 to 3 each get their own label, and any other value gets the fallback
                // label.
                String stateName = state != 0 ? state != 1 ? state != 2 ? state != 3 ? "UNUSPORTED_VIEW" : "UNSUPPORTED VIEW" : "REGISTER FAILED" : "ALREADY REGISTERED" : "REGISTERED SUCCESSFULLY";
                BundleableCreator.logWithSuffix(new StringBuilder()
                        .append(new StringBuilder("registerEventCallbacks() registering window event callbacks rootView = ")
                        .append(LogFormatter.formatView(((ViewWindowPair) pairs.get(i)).view, false)).append(", state = ")
                        .append(stateName).toString()).append(", [logAspect: ")
                        .append(logAspect), ']', logAspect, logSeverity, "AutomaticEventDetectionHandler");
            }
        }
    }
}

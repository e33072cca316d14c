/*
 * Turns screen changes into view-state events on the current recording. A fragment is named from
 * its custom-name interface, then a tagged view, then its class name. Each change is timed against
 * the most recent START for the same name. Start times live in a map owned by this tracker that is
 * never cleared here. Events and selectors are dropped when there is no current session or when
 * TrackingConfig.isModeAllowed rejects the mode checked, unless the change is forced.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.smartlook.sdk.smartlook.R;
import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode;
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewState;
import com.smartlook.sdk.smartlook.analytic.automatic.annotation.ViewType;
import com.smartlook.sdk.smartlook.core.api.model.SmartlookNamedController;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class ScreenTracker {

    @NotNull
    public final TrackingConfig config;

    @NotNull
    public final SmartlookClient client;

    /**
     * Epoch milliseconds of the last START per view name. A later START for the same name
     * overwrites the earlier entry.
     */
    @NotNull
    public final HashMap<String, Long> viewStartTimes;

    public ScreenTracker(@NotNull SmartlookClient client, @NotNull TrackingConfig config) {
        this.client = client;
        this.config = config;
        this.viewStartTimes = new HashMap<>();
    }

    /**
     * Null when the client has no current session.
     */
    public final RecordingData currentRecording() {
        SessionWrapper sessionWrapper = this.client.currentSession(null);
        if (sessionWrapper != null) {
            return sessionWrapper.recording;
        }
        return null;
    }

    public final void trackFragment(@NotNull Fragment fragment, @NotNull ViewState viewState) {
        String simpleName;
        ArrayList<ViewWindow> windows = ViewHierarchy.windows;
        if (fragment instanceof SmartlookNamedController) {
            simpleName = ((SmartlookNamedController) fragment).getCustomName();
        } else {
            // A fragment that does not name itself falls back to a custom-name tag found from its
            // view, then to its class's simple name.
            String findTagRecursive = ViewHierarchy.findTagRecursive(R.id.smartlook_custom_controller_name, fragment.getView(), 3);
            if (findTagRecursive != null) {
                simpleName = findTagRecursive;
            } else {
                simpleName = fragment.getClass().getSimpleName();
            }
        }
        // Fragment changes are never forced, so the navigation mode check always applies to them.
        changeView(simpleName, ViewType.FRAGMENT, viewState, false);
    }

    public final void registerListener(@NotNull Selector target) {
        EventTrackingMode eventTrackingMode = EventTrackingMode.IGNORE_USER_INTERACTION;
        // The selector is stored only while this mode is allowed and a recording exists; otherwise
        // it is dropped.
        if (TrackingConfig.isModeAllowed(eventTrackingMode)) {
            RecordingData recordingData = currentRecording();
            if (recordingData != null) {
                recordingData.selectors.add(target);
            }
        }
    }

    public final void changeView(@NotNull String name, @NotNull ViewType viewType, @NotNull ViewState viewState, boolean force) {
        long duration;
        EventTrackingMode eventTrackingMode = EventTrackingMode.IGNORE_NAVIGATION_INTERACTION;
        // When force is true, the event is recorded even if the mode check fails.
        boolean enabled = TrackingConfig.isModeAllowed(eventTrackingMode) || force;
        if (enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            ViewState startState = ViewState.START;
            HashMap<String, Long> hashMap = this.viewStartTimes;
            // time since the view's START, or -1 when unknown
            if (viewState != startState) {
                Long startTime = hashMap.get(name);
                // For example, a START at 1000 followed by another state at 4500 gives 3500. A
                // non-START state with no recorded START gives -1.
                duration = startTime != null ? currentTimeMillis - startTime.longValue() : -1L;
            } else {
                duration = -1;
            }
            if (viewState == startState) {
                // A repeated START restarts the clock for that name.
                hashMap.put(name, Long.valueOf(currentTimeMillis));
            }
            RecordingData recordingData = currentRecording();
            if (recordingData != null) {
                // The event carries the current timestamp even when duration is -1.
                recordingData.addEvent(new ViewStateEvent(name, viewType, viewState, duration, currentTimeMillis));
            }
        }
    }
}

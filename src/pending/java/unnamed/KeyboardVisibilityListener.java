/*
 * Watches global layout passes on a view to detect the on-screen keyboard appearing or
 * disappearing, from how much of the root view the visible window frame leaves uncovered. On each
 * change it stores the new state and keyboard frame on the shared LayoutListenerHolder, may log
 * the change, and appends a frame event to the current recording session of the handler reached
 * through callbackHost.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.smartlook.sdk.smartlook.analytic.api.EventTrackingMode;
import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CueList callbackHost;
    public final View view;
    public final LayoutListenerHolder owner;
    public final Rect visibleFrame = new Rect();

    public KeyboardVisibilityListener(LayoutListenerHolder layoutListenerHolder, View view, CueList cueList) {
        this.owner = layoutListenerHolder;
        this.view = view;
        this.callbackHost = cueList;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame);
        View rootView = this.view.getRootView();
        // Example: root height 2000 and visible frame height 1200 leave 800 covered, above 300, so
        // the keyboard counts as shown.
        int height = rootView.getHeight();
        // The keyboard counts as shown when it hides more than 15% of the root view.
        boolean keyboardVisible = (height - this.visibleFrame.height()) > height * 0.15d;
        // owner.keyboardVisible holds the last reported state, so repeated passes without a change
        // record nothing.
        if (keyboardVisible != this.owner.keyboardVisible) {
            this.owner.keyboardVisible = keyboardVisible;
            String str = keyboardVisible ? "show" : "hide";
            JsonRect jsonRect;
            if (keyboardVisible) {
                // The keyboard frame starts at the visible frame's bottom-left and spans its width
                // and the rest of the root height; a bottom of 1200 on a 2000 root gives height
                // 800.
                int left = this.visibleFrame.left;
                int bottom = this.visibleFrame.bottom;
                this.owner.keyboardFrame = new JsonRect(left, bottom, this.visibleFrame.right - left, height - bottom);
                jsonRect = new JsonRect(left, bottom, this.visibleFrame.right - left, height - bottom);
            } else {
                // Hiding reports the last stored frame, or an empty JsonRect if none was stored.
                jsonRect = this.owner.keyboardFrame != null ? this.owner.keyboardFrame : new JsonRect();
            }
            LogListener logListener = AsyncHost.logListener;
            LogAspect logAspect = LogAspect.AUTOMATIC_EVENT_DETECTION;
            LogSeverity logSeverity = LogSeverity.DEBUG;
            // The debug line is built only when the log mode resolves to its first constant.
            if (AsyncHost.resolveLogMode(logAspect, true, logSeverity).ordinal() == 0) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("onVisibilityChanged() called with: type = ");
                int iHashCode = str.hashCode();
                // Since str is only "show" or "hide", the label logged is "visible" or "hidden".
                sb2.append(iHashCode != -1361636432 ? iHashCode != 3202370 ? (iHashCode == 3529469 && str.equals("show")) ? "visible" : "unknown" : str.equals("hide") ? "hidden" : "unknown" : str.equals("change") ? "changed" : "unknown");
                sb2.append(", viewFrame = ");
                sb2.append(LogFormatter.toJsonString(jsonRect, false));
                AsyncHost.log(logAspect, logSeverity, "AutomaticEventDetectionHandler", CompatUtils.appendLogMessage(sb, sb2.toString(), ", [logAspect: ", logAspect, ']'));
            }
            ScreenTracker screenTracker = ((AutomaticEventDetectionHandler2) this.callbackHost.cues).eventManager;
            JsonFrameEvent jsonFrameEvent = new JsonFrameEvent(str, jsonRect, new TrackedEvent(0L, null, null, 15));
            // The event is dropped when tracking is not allowed in this mode or when no session
            // exists.
            if (TrackingConfig.isTrackingAllowed(EventTrackingMode.IGNORE_USER_INTERACTION)) {
                RecordingData session = screenTracker.getSession();
                if (session != null) {
                    session.events.add(jsonFrameEvent);
                }
            }
        }
    }
}

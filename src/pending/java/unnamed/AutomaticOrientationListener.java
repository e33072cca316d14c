/*
 * Relays orientation callbacks from ActivityOrientationListener to an
 * AutomaticEventDetectionHandler. On each callback it reads the current orientation of the
 * activity the handler references, and treats a missing or cleared reference as orientation 0. A
 * nonzero orientation that differs from the handler's lastTrackedOrientation is logged at debug
 * level, when the ORIENTATION_CHANGES aspect allows it, and is then passed to trackOrientation.
 */
package unnamed;

import android.app.Activity;

import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import java.lang.ref.Reference;

import org.jetbrains.annotations.NotNull;

public final class AutomaticOrientationListener extends ActivityOrientationListener {

    public final AutomaticEventDetectionHandler listener;

    public AutomaticOrientationListener(@NotNull AutomaticEventDetectionHandler automaticEventDetectionHandler, @NotNull Activity activity) {
        super(activity);
        this.listener = automaticEventDetectionHandler;
    }

    @Override
    public final void onOrientationChanged(int i) {
        if (i == 0) {
            throw null;
        }
        AutomaticEventDetectionHandler automaticEventDetectionHandler = this.listener;
        Reference activityReference = automaticEventDetectionHandler.activityReference;
        Activity activity;
        int orientation;
        // Uses the handler's activity reference, not the Activity given to the constructor, and
        // falls back to 0 when that reference is null or cleared.
        if (activityReference != null && (activity = (Activity) activityReference.get()) != null) {
            orientation = OrientationUtils.getOrientation(activity);
        } else {
            orientation = 0;
        }
        // Skips 0 and repeats of the last tracked orientation, so only changes reach
        // trackOrientation.
        if (orientation != 0 && orientation != automaticEventDetectionHandler.lastTrackedOrientation) {
            LogListener logListener = Logger2.logListener;
            LogAspect logAspect = LogAspect.ORIENTATION_CHANGES;
            LogSeverity logSeverity = LogSeverity.DEBUG;
            // The message is built only when checkLogging returns its first constant, which keeps
            // the string work off the common path.
            if (Logger2.checkLogging(logAspect, false, logSeverity).ordinal() == 0) {
                LogDispatcher.log(new StringBuilder()
                        .append("onChanged() tracking automatically detected orientation change: activityOrientation = "
                                + MediaHelpers.orientationName(orientation) + ", lastTrackedOrientation = "
                                + MediaHelpers.orientationName(automaticEventDetectionHandler.lastTrackedOrientation))
                        .append(", [logAspect: ").append(logAspect),
                        ']', logAspect, logSeverity, "AutomaticEventDetectionHandler");
            }
            automaticEventDetectionHandler.trackOrientation(orientation);
        }
    }
}

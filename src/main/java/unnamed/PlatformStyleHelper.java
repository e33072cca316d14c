/*
 * Wraps two single platform setter calls in static methods: a content description on a big-picture
 * notification style and a height on a media-metrics track event builder.
 */
package unnamed;

import android.app.Notification;
import android.media.metrics.TrackChangeEvent;

public final class PlatformStyleHelper {
    public static void setPictureDescription(Notification.BigPictureStyle target, String message) {
        target.setContentDescription(message);
    }

    public static void applyTrackHeight(TrackChangeEvent.Builder builder, int message) {
        builder.setHeight(message);
    }
}

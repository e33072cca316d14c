/*
 * Static forwarders for two platform setters: each takes the receiving style or builder first and
 * passes the second argument straight through.
 */
package unnamed;

import android.app.Notification;
import android.media.metrics.TrackChangeEvent;

public final class PlatformBuilderHelper {
    public static void setBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean z) {
        bigPictureStyle.showBigPictureWhenCollapsed(z);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }
}

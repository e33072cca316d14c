/*
 * Holds static one-line forwarders: one sets an icon as the big picture of a notification style,
 * and one sets a width on a track-change event builder.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.media.metrics.TrackChangeEvent;

public final class NotificationStyleHelper {
    public static void setBigPictureIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int i) {
        builder.setWidth(i);
    }
}

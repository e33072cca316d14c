/*
 * Static one-line wrappers, each forwarding to a single Android framework call on the object
 * passed in: a media format key, view inspector property mappings, the notification delegate, and
 * a render node's ambient shadow color.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

/**
 * Small wrappers around framework calls.
 */
public final class PlatformHelpers {

    public static int getCaptionServiceNumber(MediaFormat format) {
        // Yields -1 when the format has no caption service number.
        return format.getInteger("caption-service-number", -1);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static void setGmsNotificationDelegate(NotificationManager manager) {
        // The delegate package name is fixed; callers pass only the manager.
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void applyAmbientShadow(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static int mapNavigationDescription(PropertyMapper mapper, int id) {
        // Maps the property as an object, unlike the int mapping above.
        return mapper.mapObject("navigationContentDescription", id);
    }
}
